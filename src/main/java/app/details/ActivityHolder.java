package app.details;

import androidx.fragment.app.FragmentManager;

import com.elneto.dl_tankservice.controller.MainActivity;

public final class ActivityHolder implements FragmentManager.OnBackStackChangedListener {
    /**
     * Holds a strong reference, so the activity stays reachable while this holder is.
     */
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Another fragment now shows in the main container, so the toolbar menu is built again for it.
     */
    @Override
    public final void onBackStackChanged() {
        activity.invalidateOptionsMenu();
    }
}
