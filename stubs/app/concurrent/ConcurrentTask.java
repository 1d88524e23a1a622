// Stand-in for androidx.loader.content.AsyncTaskLoader.LoadTask / ModernAsyncTask (the code also calls it
// app.concurrent.AsyncOperation): runs its loader's loadInBackground() in a TaskFuture on a worker thread and
// posts the result (what = 1) to an InternalHandler on the main looper. cancelRequested is the cancel flag,
// cancelled marks that the worker ran (and so posts the result itself), status 1 pending, 2 running,
// 3 finished; latch opens when the result has been handled.
package app.concurrent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConcurrentTask {
    public final AtomicBoolean cancelRequested = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final CountDownLatch latch = new CountDownLatch(1);
    public final ConcurrentLoader state;
    public volatile int status = 1;
    public final TaskFuture future;

    public ConcurrentTask(ConcurrentLoader loader) {
        this.state = loader;
        this.future = new TaskFuture(this, new WorkerCallable(this));
    }

    public final void executeOnExecutor(Executor executor) {
        if (this.status != 1) {
            throw new IllegalStateException("Cannot execute task: the task is already running or finished.");
        }
        this.status = 2;
        executor.execute(this.future);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        this.cancelRequested.set(true);
        return this.future.cancel(mayInterruptIfRunning);
    }

    /** postResult */
    public final void finish(Object result) {
        new InternalHandler().obtainMessage(1, new AsyncResult(this, new Object[]{result})).sendToTarget();
    }
}
