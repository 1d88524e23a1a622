// Stands in for WorkManager's StorageNotLowController.
package app.work.controllers;

import android.content.Context;

import app.work.executor.TaskExecutor;

public final class StorageNotLowController extends ConstraintController {
    public StorageNotLowController(Context context, TaskExecutor executor) {
    }
}
