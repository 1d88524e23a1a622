// Stand-in for androidx.loader.content.Loader (the code calls it app.concurrent.ViewModelFactory): started,
// stopped and reset by the owner's loader manager (scope.OwnerScope), it hands its data to the manager
// through deliverResult, which passes it to the callbacks on the main thread. A bare instance never delivers.
package app.concurrent;

import android.content.Context;

public class ViewModelFactory {

    /** Loader.OnLoadCompleteListener */
    public interface OnLoadCompleteListener {
        void onLoadComplete(ViewModelFactory loader, Object data);
    }

    /** mContext: the application context */
    public final Context context;
    public OnLoadCompleteListener listener;
    public boolean started;
    public boolean abandoned;
    public boolean contentChanged;
    public boolean processingChange;

    public ViewModelFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public final Context getContext() {
        return this.context;
    }

    public final void registerListener(int id, OnLoadCompleteListener listener) {
        if (this.listener != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        this.listener = listener;
    }

    public final void unregisterListener(OnLoadCompleteListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** Sends the result to the registered listener; call on the main thread. */
    public void deliverResult(Object data) {
        if (this.listener != null) {
            this.listener.onLoadComplete(this, data);
        }
    }

    public final void startLoading() {
        this.started = true;
        this.abandoned = false;
        onStartLoading();
    }

    public void onStartLoading() {
    }

    public boolean cancelLoad() {
        return onCancelLoad();
    }

    public boolean onCancelLoad() {
        return false;
    }

    public void forceLoad() {
        onForceLoad();
    }

    public void onForceLoad() {
    }

    public final void stopLoading() {
        this.started = false;
        onStopLoading();
    }

    public void onStopLoading() {
    }

    public final void abandon() {
        this.abandoned = true;
    }

    public final void reset() {
        onReset();
        this.started = false;
        this.abandoned = false;
        this.contentChanged = false;
        this.processingChange = false;
    }

    public void onReset() {
    }

    public final boolean takeContentChanged() {
        boolean changed = this.contentChanged;
        this.contentChanged = false;
        this.processingChange |= changed;
        return changed;
    }

    /** Content changed: load again now if started, otherwise when next started. */
    public void onContentChanged() {
        if (this.started) {
            forceLoad();
        } else {
            this.contentChanged = true;
        }
    }
}
