// Stand-in for androidx.loader.content.AsyncTaskLoader: a load runs loadInBackground() on a worker thread
// (ModernAsyncTask) and its result comes back on the main thread through app.concurrent.InternalHandler,
// which calls deliverResult.
package androidx.loader.content;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncTaskLoader extends Loader {

    static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AsyncTaskLoader");
        thread.setDaemon(true);
        return thread;
    });

    /** The task of the current load. */
    public volatile ModernAsyncTask mTask;
    /** A cancelled task still running; the next task waits for it. */
    public volatile ModernAsyncTask mCancellingTask;

    public AsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    public void onForceLoad() {
        super.onForceLoad();
        cancelLoad();
        this.mTask = new ModernAsyncTask(this);
        executePendingTask();
    }

    @Override
    public boolean onCancelLoad() {
        ModernAsyncTask current = this.mTask;
        if (current == null) {
            return false;
        }
        if (!this.mStarted) {
            this.mContentChanged = true;
        }
        if (this.mCancellingTask != null) {
            // Not started yet: dropped, it runs after the cancelling one otherwise.
            this.mTask = null;
            return false;
        }
        // Unlike the library, a successful cancel does not call cancelLoadInBackground(), and
        // there is no update throttle or waiting task to drop.
        boolean cancelled = current.cancel(false);
        if (cancelled) {
            this.mCancellingTask = current;
        }
        this.mTask = null;
        return cancelled;
    }

    /** Starts the current task unless a cancelled one is still running. */
    public void executePendingTask() {
        ModernAsyncTask current = this.mTask;
        if (this.mCancellingTask == null && current != null && current.mStatus == 1) {
            current.executeOnExecutor(EXECUTOR);
        }
    }

    public abstract Object loadInBackground();
}
