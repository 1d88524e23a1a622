// Stands in for WorkManager's ConstraintController.OnConstraintUpdatedCallback.
package app.work.controllers;

public interface ConstraintListener {
}
