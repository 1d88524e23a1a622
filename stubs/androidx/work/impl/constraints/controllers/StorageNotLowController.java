// Stands in for WorkManager's StorageNotLowController.
package androidx.work.impl.constraints.controllers;

import android.content.Context;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class StorageNotLowController extends ConstraintController {
    /**
     * Both arguments are ignored.
     */
    public StorageNotLowController(Context context, TaskExecutor executor) {
    }
}
