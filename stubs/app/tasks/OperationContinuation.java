// Stand-in for Play services Continuation.
package app.tasks;

public interface OperationContinuation {
    Object mapException(Operation task);
}
