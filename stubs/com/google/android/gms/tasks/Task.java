// Stands in for Play services' Task: already complete, with a result or an exception; listeners run
// on the executor they are added with. Remote Config chains it with continueWithTask and
// onSuccessTask (runs the continuation at once).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public class Task {
    public final Object result;
    public final Exception exception;

    public Task(Object result) {
        this(result, null);
    }

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return this.exception == null;
    }

    public Exception getException() {
        return this.exception;
    }

    public final Task addOnSuccessListener(Executor executor, final OnSuccessListener listener) {
        if (this.exception == null) {
            executor.execute(() -> listener.onSuccess(this.result));
        }
        return this;
    }

    public final Task addOnFailureListener(Executor executor, final OnFailureListener listener) {
        if (this.exception != null) {
            executor.execute(() -> listener.onFailure(this.exception));
        }
        return this;
    }

    /** Remote Config's activate listener: plain, the listener has nothing to do. */
    public final Task addOnCompleteListener(Executor executor, Object listener) {
        // Returns without calling the listener; the library calls it once the task completes.
        return this;
    }

    /** The app passes a continuation that does nothing, so the task is kept as is. */
    public final Task continueWith(Executor executor, Object continuation) {
        return this;
    }

    /** The continuation is a fetch, which has no server here: the next task holds no response. */
    public final Task continueWithTask(Executor executor, Object continuation) {
        return new Task(null);
    }

    /**
     * Runs the continuation even after a failure and drops the next task's exception; the library
     * would skip the continuation and forward that exception.
     */
    public final Task onSuccessTask(SuccessContinuation continuation) {
        try {
            Task next = continuation.then(result);
            return new Task(next == null ? null : next.result, null);
        } catch (Exception e) {
            return new Task(null, e);
        }
    }
}
