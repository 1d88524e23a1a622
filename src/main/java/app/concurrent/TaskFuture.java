/*
 * Wraps a task's worker callable so that, when the future completes or is cancelled, its outcome
 * is sent back through task.postResult. Nothing is posted while mTaskInvoked is already set. A
 * cancellation posts null, an interrupt is only logged, and any worker failure surfaces as a
 * RuntimeException.
 */
package app.concurrent;

import android.util.Log;

import androidx.loader.content.ModernAsyncTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class TaskFuture extends FutureTask {

    public final ModernAsyncTask task;

    public TaskFuture(final ModernAsyncTask task, final ModernAsyncTask.WorkerRunnable callable) {
        super(callable);
        this.task = task;
    }

    @Override
    public final void done() {
        try {
            Object result = get();
            if (!task.mTaskInvoked.get()) {
                task.postResult(result);
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            // getCause unwraps the ExecutionException so the worker's own exception becomes the
            // cause.
            throw new RuntimeException("An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            if (!task.mTaskInvoked.get()) {
                task.postResult(null);
            }
        } catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing doInBackground()", t);
        }
    }
}
