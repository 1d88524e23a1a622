// Stand-in for androidx.fragment.app.FragmentManager, handing on to the host activity's
// android.app.FragmentManager. It also dispatches the options menu to the fragments that have one.
package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    /** Pops the back stack (id < 0: the top entry) when the manager runs it. */
    public static class PopBackStackState {
        public final int id;
        public final int flags;

        public PopBackStackState(FragmentManager manager, int id, int flags) {
            this.id = id;
            this.flags = flags;
        }

        final void run(android.app.FragmentManager fragmentManager) {
            if (this.id < 0) {
                fragmentManager.popBackStack();
            } else {
                fragmentManager.popBackStack(this.id, this.flags);
            }
        }
    }

    /** The back-stack listeners; created by the first caller that adds one. */
    public ArrayList<OnBackStackChangedListener> mBackStackChangeListeners;

    public final FragmentActivity activity;
    private android.app.FragmentManager manager;

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The framework manager of the activity; the back-stack listener is registered once. */
    public final android.app.FragmentManager manager() {
        if (this.manager == null) {
            this.manager = this.activity.getFragmentManager();
            this.manager.addOnBackStackChangedListener(new android.app.FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    if (mBackStackChangeListeners != null) {
                        for (OnBackStackChangedListener listener : new ArrayList<>(mBackStackChangeListeners)) {
                            listener.onBackStackChanged();
                        }
                    }
                }
            });
        }
        return this.manager;
    }

    public final Fragment findFragmentById(int id) {
        return (Fragment) manager().findFragmentById(id);
    }

    /** The op runs with the manager's pending transactions. */
    public final void enqueueAction(PopBackStackState op, boolean allowStateLoss) {
        // Hands the op straight to the framework manager and ignores allowStateLoss; the library
        // throws IllegalStateException after state is saved unless allowStateLoss is set.
        op.run(manager());
    }

    /** The added, visible fragments that have an options menu. */
    private List<Fragment> menuFragments() {
        ArrayList<Fragment> result = new ArrayList<>();
        for (android.app.Fragment fragment : manager().getFragments()) {
            // setMenuVisibility(false) is not honored here, unlike the library, which skips
            // fragments whose menu is hidden.
            if (fragment instanceof Fragment && fragment.isAdded() && !fragment.isHidden() && ((Fragment) fragment).mHasMenu) {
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
