// Stands in for Play services' TaskCompletionSource: setResult and setException are plain; the try
// forms (the members the location callback uses) complete it once.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public boolean complete;

    /**
     * Does nothing; the library completes the task and throws if it is already complete.
     */
    public void setResult(Object result) {
    }

    public void setException(Exception exception) {
    }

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
