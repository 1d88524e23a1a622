// Stands in for Play services' fused location callback (mode 0 completes its task with the target).
package app.location.fused;

import app.tasks.TaskSource;

public class FusedLocationCallback extends FusedLocationCallbackStub {
    public final int mode;
    public final Object target;
    public final TaskSource taskSource;

    public FusedLocationCallback(int mode, Object target, TaskSource taskSource) {
        this.mode = mode;
        this.target = target;
        this.taskSource = taskSource;
    }
}
