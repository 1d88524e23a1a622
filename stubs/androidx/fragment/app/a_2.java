// Stand-in for androidx.fragment.app.BackStackRecord (obfuscated a_2), a fragment transaction made on the
// activity's android.app.FragmentManager: i(id, f) replace, e(id, f, tag, op) add, d(allowStateLoss) commit;
// g addToBackStack, h allowAddToBackStack, i the back-stack name.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class a_2 {
    /** addToBackStack */
    public boolean g;
    /** allowAddToBackStack */
    public boolean h = true;
    /** name of the back-stack entry */
    public String i;

    private final FragmentTransaction transaction;

    public a_2(m0_2 manager) {
        this.transaction = manager.manager().beginTransaction();
    }

    /** replace */
    public final void i(int containerViewId, Fragment fragment) {
        this.transaction.replace(containerViewId, fragment);
    }

    /** doAddOp; op 1 is OP_ADD */
    public final void e(int containerViewId, Fragment fragment, String tag, int op) {
        if (op != 1) {
            throw new IllegalArgumentException("Unsupported op " + op);
        }
        if (containerViewId == 0) {
            this.transaction.add(fragment, tag);
        } else {
            this.transaction.add(containerViewId, fragment, tag);
        }
    }

    /** commitInternal */
    public final int d(boolean allowStateLoss) {
        if (this.g) {
            this.transaction.addToBackStack(this.i);
        }
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}
