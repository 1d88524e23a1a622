// Stands in for WorkManager's WorkConstraintsCallback.
package app.work.constraints;

import java.util.ArrayList;

public interface ConstraintsCallback {
    void onConstraintsMet(ArrayList workSpecIds);
}
