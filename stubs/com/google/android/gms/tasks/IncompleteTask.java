// Stands in for a Play services Task that has not completed (as a new task of Crashlytics' worker or
// of the App Set ID client is): not successful and without an exception.
package com.google.android.gms.tasks;

public class IncompleteTask extends Task {
    public boolean canceled;

    public IncompleteTask() {
        super(null);
    }

    @Override
    public boolean isSuccessful() { return false; }

    @Override
    public Exception getException() { return null; }
}
