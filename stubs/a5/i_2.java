// Stands in for Play services Task as Firebase Remote Config chains it: already complete, holding a
// result; e = continueWithTask, k = onSuccessTask (runs the continuation at once).
package a5;

import java.util.concurrent.Executor;

public class i_2 {
    public final Object result;

    public i_2(Object result) {
        this.result = result;
    }

    /** The continuation is a fetch, which has no server here: the next task holds no response. */
    public final i_2 e(Executor executor, Object continuation) {
        return new i_2(null);
    }

    public final q_2 k(tasks.Resolver continuation) {
        try {
            tasks.Task next = continuation.resolve(result);
            return new q_2(next == null ? null : next.result, null);
        } catch (Exception e) {
            return new q_2(null, e);
        }
    }
}
