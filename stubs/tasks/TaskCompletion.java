// Stand-in for Play services TaskCompletionSource.
package tasks;

public class TaskCompletion {
    public void setResult(Object result) {}
}
