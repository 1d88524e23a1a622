// Stand-in for ModernAsyncTask.AsyncTaskResult: the task and its result, sent to InternalHandler.
package app.concurrent;

public class AsyncResult {
    public final ConcurrentTask task;
    public final Object[] data;

    public AsyncResult(ConcurrentTask task, Object[] data) {
        this.task = task;
        this.data = data;
    }
}
