// Stands in for WorkManager's battery/charging/idle/network controllers, chosen by type.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class TypedConstraintController extends ConstraintController {
    /**
     * All three arguments are ignored, so type chooses nothing.
     */
    public TypedConstraintController(Context context, TaskExecutor executor, int type) {
    }
}
