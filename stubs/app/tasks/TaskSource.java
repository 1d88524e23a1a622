// Stands in for Play services' TaskCompletionSource (the members the location callback uses).
package app.tasks;

public class TaskSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public boolean trySetResult(Object value) {
        if (this.complete) {
            return false;
        }
        this.complete = true;
        this.result = value;
        return true;
    }

    public boolean trySetException(Exception e) {
        if (this.complete) {
            return false;
        }
        this.complete = true;
        this.exception = e;
        return true;
    }
}
