package app.details;

import geo.LatLngBounds2;
import app.map.BindingState;

/**
 * Forwards area changes to the owning map fragment.
 */
public final class PlacesPresenter extends ItemBinder {
    /**
     * The owning fragment.
     */
    public final PlacesMapFragment owner;

    public PlacesPresenter(final PlacesMapFragment owner, final BindingState state) {
        super(state);
        this.owner = owner;
    }

    /**
     * Every area change from the binder triggers a load on the fragment, which enlarges the area
     * first.
     */
    @Override
    public final void onAreaChanged(final LatLngBounds2 area) {
        owner.loadArea(area);
    }
}
