package app.details;

import app.places.StationInfo;
import app.places.ui.BaseBinder;
import app.places.ui.MapViewHolder;
import com.elneto.dl_tankservice.controller.MainActivity;
import geo.LatLng2;
import geo.LatLngBounds2;
import app.map.BindingState;
import placebase.Indexable;

import java.util.List;

/**
 * Keeps the id of the selected station in selectedId so a rebuilt item list can select it again. A
 * value of 0 means nothing is pending.
 */
public abstract class ItemBinder extends BaseBinder {

    public int selectedId;

    public ItemBinder(BindingState host) {
        super(host);
        host.setBinder(this);
    }

    @Override
    public final void bindItem(LatLng2 item) {
        // The item must be a StationInfo. Any other LatLng2 throws ClassCastException here.
        Indexable place = (StationInfo) item;
        this.selectedId = place.id;
        state.select(place);
        state.moveCameraTo(place);
        if (!state.isExpanded()) {
            // Only reached while the host is collapsed, and it casts this to PlacesPresenter, so
            // subclasses that can get here must be PlacesPresenters.
            PlacesPresenter binder = (PlacesPresenter) this;
            MapViewHolder listener = binder.owner.hostActivity;
            if (listener != null) {
                ((MainActivity) listener).onItemClick(null, place.getId());
            }
        }
    }

    @Override
    public final void onEvent(LatLngBounds2 bounds) {
        // The pending id is dropped only while the host shows satellite and is not expanded.
        // Otherwise it is kept so refreshSelection can select it again.
        if (selectedId > 0) {
            if (state.isSatellite() && !state.isExpanded()) {
                selectedId = 0;
            }
        }
        // Bounds are applied whether or not selectedId was cleared.
        applyBounds(bounds);
    }

    @Override
    public final void resetSelection() {
        if (selectedId > 0) {
            if (state.isSatellite() && !state.isExpanded()) {
                selectedId = 0;
            }
        }
    }

    @Override
    public final void dispose() {
        // Detach from the host before the base dispose, so the host no longer points at this
        // binder.
        this.state.setBinder(null);
        super.dispose();
    }

    @Override
    public final void refreshSelection(List items, List removed) {
        super.refreshSelection(items, removed);
        // Only the first item whose id matches is selected; later duplicates are ignored.
        if (selectedId > 0) {
            for (Object item : items) {
                Indexable place = (StationInfo) item;
                if (place.id == selectedId) {
                    this.state.select(place);
                    break;
                }
            }
        }
    }

    @Override
    public final boolean hasPending(List added) {
        return false;
    }
}
