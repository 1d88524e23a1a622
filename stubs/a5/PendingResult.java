// Stand-in for the Play services Task as seen by a continuation (isSuccessful, getException).
package a5;

public interface PendingResult {
    boolean isSuccessful();

    Exception getException();
}
