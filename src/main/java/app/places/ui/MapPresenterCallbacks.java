/*
 * Binder that routes map presenter events back to the fragment: a changed visible area starts an
 * area load, and a tapped item is opened through MainActivity by its id.
 */
package app.places.ui;

import placebase.Indexable;
import app.map.BindingState;
import com.elneto.dl_tankservice.controller.MainActivity;
import geo.LatLng2;
import geo.LatLngBounds2;

public final class MapPresenterCallbacks extends BaseBinder {
    public final PlacesMapFragment fragment;

    public MapPresenterCallbacks(PlacesMapFragment fragment, BindingState mapPresenter) {
        super(mapPresenter);
        this.fragment = fragment;
    }

    @Override
    public final void onAreaChanged(LatLngBounds2 area) {
        this.fragment.loadArea(area);
    }

    @Override
    public final void bindItem(LatLng2 item) {
        MapViewHolder host = this.fragment.hostActivity;
        // Taps are dropped while no host is attached.
        if (host != null) {
            int itemId = ((Indexable) item).getId();
            ((MainActivity) host).onItemClick(null, itemId);
        }
    }
}
