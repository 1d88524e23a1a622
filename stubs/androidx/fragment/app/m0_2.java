// Stand-in for androidx.fragment.app.FragmentManager (obfuscated m0_2), handing on to the host activity's
// android.app.FragmentManager. z(id) is findFragmentById, u(op, allowStateLoss) enqueues a pop, k holds the
// back-stack listeners. It also dispatches the options menu to the fragments that have one.
package androidx.fragment.app;

import android.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class m0_2 {

    /** FragmentManager.OnBackStackChangedListener */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    /** The back-stack listeners; created by the first caller that adds one. */
    public ArrayList<OnBackStackChangedListener> k;

    public final u_2 activity;
    private FragmentManager manager;

    public m0_2(u_2 activity) {
        this.activity = activity;
    }

    /** The framework manager of the activity; the back-stack listener is registered once. */
    public final FragmentManager manager() {
        if (this.manager == null) {
            this.manager = this.activity.getFragmentManager();
            this.manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    if (k != null) {
                        for (OnBackStackChangedListener listener : new ArrayList<>(k)) {
                            listener.onBackStackChanged();
                        }
                    }
                }
            });
        }
        return this.manager;
    }

    /** findFragmentById */
    public final Fragment z(int id) {
        return (Fragment) manager().findFragmentById(id);
    }

    /** enqueueAction: the op runs with the manager's pending transactions. */
    public final void u(l0_2 op, boolean allowStateLoss) {
        op.run(manager());
    }

    /** The added, visible fragments that have an options menu. */
    private List<Fragment> menuFragments() {
        ArrayList<Fragment> result = new ArrayList<>();
        for (android.app.Fragment fragment : manager().getFragments()) {
            if (fragment instanceof Fragment && fragment.isAdded() && !fragment.isHidden() && ((Fragment) fragment).T) {
                result.add((Fragment) fragment);
            }
        }
        return result;
    }

    public final boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment fragment : menuFragments()) {
            fragment.onCreateOptionsMenu(menu, inflater);
            show = true;
        }
        return show;
    }

    public final boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        for (Fragment fragment : menuFragments()) {
            fragment.onPrepareOptionsMenu(menu);
            show = true;
        }
        return show;
    }

    public final boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : menuFragments()) {
            if (fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
