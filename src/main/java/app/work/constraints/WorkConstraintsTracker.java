/*
 * Decides which work ids may run by checking them against seven constraint controllers, and
 * reports eligible ids to a WorkConstraintsCallback. Every public method holds mLock, so
 * eligibility checks, callback swaps on the controllers and resets never interleave.
 * replaceWorkSpecs detaches callbacks, hands the new specs to each controller, then attaches this
 * tracker as every controller's callback. Work is blocked as soon as one controller is constrained
 * for its id.
 */
package app.work.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.controllers.TypedConstraintController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.Logger;

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback mCallback;
    public final ConstraintController[] mConstraintSet;
    public final Object mLock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        super();
        Context appContext = context.getApplicationContext();

        // Controller order decides which controller isWorkEligible checks and logs first; the
        // typed controllers receive type codes 0, 1, 4, 2 and 3 in that order.
        ConstraintController[] controllers = new ConstraintController[7];
        this.mCallback = callback;
        controllers[0] = new TypedConstraintController(appContext, taskExecutor, 0);
        controllers[1] = new TypedConstraintController(appContext, taskExecutor, 1);
        controllers[2] = new TypedConstraintController(appContext, taskExecutor, 4);
        controllers[3] = new TypedConstraintController(appContext, taskExecutor, 2);
        controllers[4] = new TypedConstraintController(appContext, taskExecutor, 3);
        controllers[5] = new NetworkUnmeteredController(appContext, taskExecutor);
        controllers[6] = new StorageNotLowController(appContext, taskExecutor);
        this.mConstraintSet = controllers;
        this.mLock = new Object();
    }

    public final boolean isWorkEligible(String workSpecId) {
        synchronized(this.mLock) {
            ConstraintController[] controllers = this.mConstraintSet;
            for(int index = 0; index < controllers.length; index++) {
                ConstraintController controller = controllers[index];
                boolean constrained = false;
                Object value = controller.mCurrentValue;
                // A controller blocks the id only when it has a current value, that value counts
                // as constrained, and its matching ids include this id; a null value never blocks.
                if(value != null && controller.isConstrained(value) && controller.mMatchingWorkSpecIds.contains(workSpecId)) {
                    constrained = true;
                }

                if(constrained) {
                    Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    // Stops at the first blocking controller, so later controllers are neither
                    // checked nor logged.
                    return false;
                }
            }

            return true;
        }
    }

    public final void checkConstraints(ArrayList workSpecIds) {
        synchronized(this.mLock) {
            ArrayList metIds = new ArrayList();
            Iterator iterator = workSpecIds.iterator();
            while(iterator.hasNext()) {
                String workSpecId = (String) iterator.next();
                // isWorkEligible takes mLock again; Java monitors are reentrant, so this nested
                // lock does not deadlock.
                if(this.isWorkEligible(workSpecId)) {
                    Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", workSpecId));
                    metIds.add(workSpecId);
                }
            }
            WorkConstraintsCallback callback = this.mCallback;
            // The callback receives the list even when it is empty; ids stay in input order and
            // duplicates are kept.
            if(callback != null) {
                callback.onAllConstraintsMet(metIds);
            }
        }
    }

    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized(this.mLock) {
            // First detach every controller that has a callback, so replace runs while no
            // controller points at this tracker.
            for(ConstraintController controller : this.mConstraintSet) {
                if(controller.mCallback != null) {
                    controller.mCallback = null;
                    // Each detach passes the controller's current value along with the null
                    // callback.
                    controller.updateCallback(null, controller.mCurrentValue);
                }
            }
            for(ConstraintController controller : this.mConstraintSet) {
                // All controllers receive the same collection, with no callback attached to any of
                // them.
                controller.replace(workSpecs);
            }
            ConstraintController[] controllers = this.mConstraintSet;
            for(int index = 0; index < controllers.length; index++) {
                ConstraintController controller = controllers[index];
                // Then attach this tracker to each controller and pass it the controller's current
                // value through updateCallback.
                if(controller.mCallback != this) {
                    controller.mCallback = this;
                    controller.updateCallback(this, controller.mCurrentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized(this.mLock) {
            for(ConstraintController controller : this.mConstraintSet) {
                // Controllers with no work ids are left alone. The others are cleared and
                // unregistered from their tracker. Their mCallback field stays unchanged.
                if(!controller.mMatchingWorkSpecIds.isEmpty()) {
                    controller.mMatchingWorkSpecIds.clear();
                    controller.mTracker.removeListener(controller);
                }
            }
        }
    }
}
