// Stand-in for ModernAsyncTask's WorkerRunnable: on the worker thread, marks the task as run, loads in the
// background and posts the result (a load that throws counts as cancelled).
package app.concurrent;

import android.os.OperationCanceledException;
import android.os.Process;

import java.util.concurrent.Callable;

public class WorkerCallable implements Callable<Object> {
    public final ConcurrentTask task;

    public WorkerCallable(ConcurrentTask task) {
        this.task = task;
    }

    @Override
    public Object call() {
        this.task.cancelled.set(true);
        Object result = null;
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            try {
                result = this.task.state.loadInBackground();
            } catch (OperationCanceledException e) {
                if (!this.task.cancelRequested.get()) {
                    throw e;
                }
            }
            return result;
        } catch (Throwable t) {
            this.task.cancelRequested.set(true);
            throw t;
        } finally {
            this.task.finish(result);
        }
    }
}
