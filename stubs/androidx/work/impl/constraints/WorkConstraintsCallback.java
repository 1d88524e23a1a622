// Stands in for WorkManager's WorkConstraintsCallback.
package androidx.work.impl.constraints;

import java.util.ArrayList;

public interface WorkConstraintsCallback {
    void onAllConstraintsMet(ArrayList workSpecIds);
}
