// Stands in for WorkManager's ConstraintController (only WorkConstraintsTracker uses it).
package app.work.controllers;

import java.util.ArrayList;
import java.util.Collection;

public abstract class ConstraintController {
    public Object currentValue;
    public final Collection workIds = new ArrayList();
    public ConstraintListener listener;
    public final Tracker tracker = new Tracker();

    public boolean isConstrained(Object value) {
        return false;
    }

    public void updateListener(ConstraintListener listener, Object value) {
    }

    public void replace(Collection workSpecs) {
    }

    /** Stands in for WorkManager's ConstraintTracker. */
    public static final class Tracker {
        public void removeListener(ConstraintController controller) {
        }
    }
}
