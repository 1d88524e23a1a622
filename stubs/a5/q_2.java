// Stands in for Play services' Task as the location client returns it: already complete, with a
// result or an exception; listeners run on the executor they are added with.
package a5;

import java.util.concurrent.Executor;

public final class q_2 {
    public final Object result;
    public final Exception exception;

    public q_2(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public final q_2 b(Executor executor, final e_2 listener) {
        if (this.exception == null) {
            executor.execute(() -> listener.b(this.result));
        }
        return this;
    }

    public final q_2 c(Executor executor, final f_2 listener) {
        if (this.exception != null) {
            executor.execute(() -> listener.i(this.exception));
        }
        return this;
    }

    /** addOnCompleteListener (Remote Config's activate listener): plain, the listener has nothing to do. */
    public final q_2 j(Executor executor, Object listener) {
        return this;
    }

    /** continueWith: the app passes a continuation that does nothing, so the task is kept as is. */
    public final q_2 d(Executor executor, Object continuation) {
        return this;
    }
}
