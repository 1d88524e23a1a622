// Stand-in for Play services Task.
package app.tasks;

public interface Operation {
    boolean isSuccessful();
    Exception getException();
}
