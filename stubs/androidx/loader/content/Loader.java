// Stand-in for androidx.loader.content.Loader: started, stopped and reset by the owner's loader manager
// (LoaderManagerImpl), it hands its data to the manager through deliverResult, which passes it to the
// callbacks on the main thread. A bare instance never delivers.
package androidx.loader.content;

import android.content.Context;

public class Loader {

    public interface OnLoadCompleteListener {
        void onLoadComplete(Loader loader, Object data);
    }

    /** the application context */
    public final Context mContext;
    public OnLoadCompleteListener mListener;
    public boolean mStarted;
    public boolean mAbandoned;
    public boolean mContentChanged;
    public boolean mProcessingChange;

    public Loader(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public final Context getContext() {
        return this.mContext;
    }

    /**
     * The id is ignored, whereas the library keeps it as the loader's id.
     */
    public final void registerListener(int id, OnLoadCompleteListener listener) {
        if (this.mListener != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        this.mListener = listener;
    }

    /**
     * With no listener registered, or a different one, nothing happens here, where the library
     * throws.
     */
    public final void unregisterListener(OnLoadCompleteListener listener) {
        if (this.mListener == listener) {
            this.mListener = null;
        }
    }

    /** Sends the result to the registered listener; call on the main thread. */
    public void deliverResult(Object data) {
        if (this.mListener != null) {
            this.mListener.onLoadComplete(this, data);
        }
    }

    public final void startLoading() {
        this.mStarted = true;
        this.mAbandoned = false;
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
        this.mStarted = false;
        onStopLoading();
    }

    public void onStopLoading() {
    }

    /**
     * No onAbandon() hook is called, unlike the library.
     */
    public final void abandon() {
        this.mAbandoned = true;
    }

    public final void reset() {
        onReset();
        this.mStarted = false;
        this.mAbandoned = false;
        this.mContentChanged = false;
        this.mProcessingChange = false;
    }

    public void onReset() {
    }

    public final boolean takeContentChanged() {
        boolean changed = this.mContentChanged;
        this.mContentChanged = false;
        this.mProcessingChange |= changed;
        return changed;
    }

    /** Content changed: load again now if started, otherwise when next started. */
    public void onContentChanged() {
        if (this.mStarted) {
            forceLoad();
        } else {
            this.mContentChanged = true;
        }
    }
}
