// Stand-in for androidx.fragment.app.BackStackRecord, a fragment transaction made on the activity's
// android.app.FragmentManager.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    /** name of the back-stack entry */
    public String mName;

    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.manager().beginTransaction();
    }

    public final void replace(int containerViewId, Fragment fragment) {
        this.transaction.replace(containerViewId, fragment);
    }

    /** op 1 is OP_ADD */
    public final void doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        // Any op but add throws; the library's doAddOp also carries replace.
        if (op != 1) {
            throw new IllegalArgumentException("Unsupported op " + op);
        }
        if (containerViewId == 0) {
            this.transaction.add(fragment, tag);
        } else {
            this.transaction.add(containerViewId, fragment, tag);
        }
    }

    public final int commitInternal(boolean allowStateLoss) {
        if (this.mAddToBackStack) {
            this.transaction.addToBackStack(this.mName);
        }
        // No committed-twice check, which the library makes.
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}
