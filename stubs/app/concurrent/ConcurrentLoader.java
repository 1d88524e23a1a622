// Stand-in for androidx.loader.content.AsyncTaskLoader (also named app.concurrent.TaskLoader in the code):
// a load runs loadInBackground() on a worker thread (ConcurrentTask) and its result comes back on the main
// thread through app.concurrent.InternalHandler, which calls deliverResult.
package app.concurrent;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class ConcurrentLoader extends ViewModelFactory {

    static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ConcurrentLoader");
        thread.setDaemon(true);
        return thread;
    });

    /** The task of the current load. */
    public volatile ConcurrentTask task;
    /** A cancelled task still running; the next task waits for it. */
    public volatile ConcurrentTask cancellingTask;

    public ConcurrentLoader(Context context) {
        super(context);
    }

    @Override
    public void onForceLoad() {
        super.onForceLoad();
        cancelLoad();
        this.task = new ConcurrentTask(this);
        executePendingTask();
    }

    @Override
    public boolean onCancelLoad() {
        ConcurrentTask current = this.task;
        if (current == null) {
            return false;
        }
        if (!this.started) {
            this.contentChanged = true;
        }
        if (this.cancellingTask != null) {
            // Not started yet: dropped, it runs after the cancelling one otherwise.
            this.task = null;
            return false;
        }
        boolean cancelled = current.cancel(false);
        if (cancelled) {
            this.cancellingTask = current;
        }
        this.task = null;
        return cancelled;
    }

    /** Starts the current task unless a cancelled one is still running. */
    public void executePendingTask() {
        ConcurrentTask current = this.task;
        if (this.cancellingTask == null && current != null && current.status == 1) {
            current.executeOnExecutor(EXECUTOR);
        }
    }

    public abstract Object loadInBackground();
}
