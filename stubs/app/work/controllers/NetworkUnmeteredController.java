// Stands in for WorkManager's NetworkUnmeteredController.
package app.work.controllers;

import android.content.Context;

import app.work.executor.TaskExecutor;

public final class NetworkUnmeteredController extends ConstraintController {
    public NetworkUnmeteredController(Context context, TaskExecutor executor) {
    }
}
