// Stands in for WorkManager's NetworkUnmeteredController.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkUnmeteredController extends ConstraintController {
    /**
     * Both arguments are ignored.
     */
    public NetworkUnmeteredController(Context context, TaskExecutor executor) {
    }
}
