// Stands in for WorkManager's ConstraintTracker.
package androidx.work.impl.constraints.trackers;

import androidx.work.impl.constraints.controllers.ConstraintController;

public final class ConstraintTracker {
    /**
     * Does nothing here.
     */
    public void removeListener(ConstraintController controller) {
    }
}
