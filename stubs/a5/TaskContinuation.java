// Stand-in for the Play services Continuation.
package a5;

public interface TaskContinuation {
    Object then(PendingResult result);
}
