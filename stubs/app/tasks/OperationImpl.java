// Stand-in for Play services Task implementation.
package app.tasks;

public class OperationImpl implements Operation {
    public boolean canceled;
    public boolean isSuccessful() { return false; }
    public Exception getException() { return null; }
}
