// Stands in for Play services' TaskCompletionSource (the members the location callback uses).
package app.tasks;

public class TaskSource {
    public boolean complete;

    public boolean trySetResult(Object value) {
        if (this.complete) {
            return false;
        }
        this.complete = true;
        return true;
    }

    public boolean trySetException(Exception e) {
        if (this.complete) {
            return false;
        }
        this.complete = true;
        return true;
    }
}
