// Stands in for WorkManager's ConstraintController (only WorkConstraintsTracker uses it).
package androidx.work.impl.constraints.controllers;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ConstraintController {
    /** Stands in for ConstraintController.OnConstraintUpdatedCallback. */
    public interface OnConstraintUpdatedCallback {
    }

    public Object mCurrentValue;
    public final Collection mMatchingWorkSpecIds = new ArrayList();
    public OnConstraintUpdatedCallback mCallback;
    public final ConstraintTracker mTracker = new ConstraintTracker();

    public boolean isConstrained(Object value) {
        return false;
    }

    public void updateCallback(OnConstraintUpdatedCallback callback, Object value) {
    }

    /**
     * Empty, like updateCallback; isConstrained is always false. The library tracks matching work.
     */
    public void replace(Collection workSpecs) {
    }
}
