/*
 * Calls the map fragment's updateLegendPadding on every layout change of the view it is registered
 * on, whatever the old and new bounds are.
 */
package app.details;

import android.view.View;

/**
 * Keeps the map's bottom padding equal to the legends' height.
 */
public final class LegendLayoutListener implements View.OnLayoutChangeListener {
    public final PlacesMapFragment fragment;

    public LegendLayoutListener(PlacesMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        fragment.updateLegendPadding();
    }
}
