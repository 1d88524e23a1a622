// Stand-in for androidx.fragment.app.FragmentManager.PopBackStackState (obfuscated l0_2): pops the back
// stack (id < 0: the top entry) when the manager runs it.
package androidx.fragment.app;

import android.app.FragmentManager;

public class l0_2 {
    public final int id;
    public final int flags;

    public l0_2(m0_2 manager, int id, int flags) {
        this.id = id;
        this.flags = flags;
    }

    final void run(FragmentManager fragmentManager) {
        if (this.id < 0) {
            fragmentManager.popBackStack();
        } else {
            fragmentManager.popBackStack(this.id, this.flags);
        }
    }
}
