// Stands in for Play services' fused location callback (mode 0 completes its task with the target).
package app.location.fused;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationCallback extends FusedLocationCallbackStub {
    public final int mode;
    public final Object target;
    public final TaskCompletionSource taskSource;

    public FusedLocationCallback(int mode, Object target, TaskCompletionSource taskSource) {
        this.mode = mode;
        this.target = target;
        this.taskSource = taskSource;
    }
}
