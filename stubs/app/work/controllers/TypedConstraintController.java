// Stands in for WorkManager's battery/charging/idle/network controllers, chosen by type.
package app.work.controllers;

import android.content.Context;

import app.work.executor.TaskExecutor;

public class TypedConstraintController extends ConstraintController {
    public TypedConstraintController(Context context, TaskExecutor executor, int type) {
    }
}
