// Stand-in for androidx.loader.content.ModernAsyncTask as AsyncTaskLoader.LoadTask extends it: runs its
// loader's loadInBackground() in a TaskFuture on a worker thread and posts the result (what = 1) to an
// InternalHandler on the main looper. mCancelled is the cancel flag, mTaskInvoked marks that the worker ran
// (and so posts the result itself), mStatus 1 pending, 2 running, 3 finished; mDone opens when the result
// has been handled.
package androidx.loader.content;

import android.os.OperationCanceledException;
import android.os.Process;

import app.concurrent.InternalHandler;
import app.concurrent.TaskFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ModernAsyncTask {

    /**
     * On the worker thread, marks the task as run, loads in the background and posts the result (a load that
     * throws counts as cancelled).
     */
    public static class WorkerRunnable implements Callable<Object> {
        public final ModernAsyncTask task;

        public WorkerRunnable(ModernAsyncTask task) {
            this.task = task;
        }

        @Override
        public Object call() {
            this.task.mTaskInvoked.set(true);
            Object result = null;
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                try {
                    // Binder.flushPendingCommands() is not called after the load, unlike the
                    // library.
                    result = this.task.loader.loadInBackground();
                } catch (OperationCanceledException e) {
                    if (!this.task.mCancelled.get()) {
                        throw e;
                    }
                }
                return result;
            } catch (Throwable t) {
                this.task.mCancelled.set(true);
                throw t;
            } finally {
                this.task.postResult(result);
            }
        }
    }

    /** The task and its result, sent to InternalHandler. */
    public static class AsyncTaskResult {
        public final ModernAsyncTask mTask;
        public final Object[] mData;

        public AsyncTaskResult(ModernAsyncTask task, Object[] data) {
            this.mTask = task;
            this.mData = data;
        }
    }

    public final AtomicBoolean mCancelled = new AtomicBoolean();
    public final AtomicBoolean mTaskInvoked = new AtomicBoolean();
    public final CountDownLatch mDone = new CountDownLatch(1);
    public final AsyncTaskLoader loader;
    public volatile int mStatus = 1;
    public final TaskFuture mFuture;

    public ModernAsyncTask(AsyncTaskLoader loader) {
        this.loader = loader;
        this.mFuture = new TaskFuture(this, new WorkerRunnable(this));
    }

    public final void executeOnExecutor(Executor executor) {
        // Running and finished tasks get one message here, whereas the library words the two cases
        // apart.
        if (this.mStatus != 1) {
            throw new IllegalStateException("Cannot execute task: the task is already running or finished.");
        }
        this.mStatus = 2;
        executor.execute(this.mFuture);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        this.mCancelled.set(true);
        return this.mFuture.cancel(mayInterruptIfRunning);
    }

    public final void postResult(Object result) {
        new InternalHandler().obtainMessage(1, new AsyncTaskResult(this, new Object[]{result})).sendToTarget();
    }
}
