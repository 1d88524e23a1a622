/*
 * Switches the list fragment's banner container between VISIBLE and GONE from each banner load
 * result.
 */
package components;

import android.view.View;

import app.details.ListFragment;
import app.details.ResultCallback;

/**
 * Banner result callback of the list (kind 1): the banner row is shown only while a banner is
 * loaded.
 */
public final class ShortcutNavigator implements ResultCallback {

    public final ListFragment fragment;

    public ShortcutNavigator(int kind, ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean visible) {
        // While the fragment has no banner container, the result is ignored.
        if (fragment.bannerContainer != null) {
            fragment.bannerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
