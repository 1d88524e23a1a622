// Stands in for WorkManager's TaskExecutor.
package app.work.executor;

public interface TaskExecutor {
}
