/*
 * Subclasses supply bindItem and onAreaChanged. The constructor registers the binder in the
 * connector's listeners, and dispose or destroy removes it; until then the connector keeps calling
 * it. Camera-idle and start-camera bounds both pass through the overridable onEvent, whose default
 * stores the area and then calls onAreaChanged.
 */
package app.places.ui;

import java.util.List;

import app.map.BaseMapConnector;
import app.map.BindingState;
import app.map.MapEventListener;
import geo.LatLng2;
import geo.LatLngBounds2;

/**
 * Binds a map presenter to a screen: listens to the map (a settled camera becomes an area change,
 * a tapped pin bindItem; a tapped cluster zooms in through target), keeps the visible area and
 * hands new stations to the map.
 */
public abstract class BaseBinder implements MapEventListener {
    public final BindingState state;
    public final BaseMapConnector target;
    public LatLngBounds2 area;
    public boolean searchActive;

    public BaseBinder(BindingState state) {
        this.state = state;
        // The state must also be a BaseMapConnector, or this cast throws before the binder
        // registers.
        this.target = (BaseMapConnector) state;
        this.target.listeners.add(this);
    }

    public abstract void bindItem(LatLng2 item);

    public abstract void onAreaChanged(LatLngBounds2 area);

    @Override
    public final void pause() {
        resetSelection();
    }

    @Override
    public final void onCameraIdle(LatLngBounds2 visible) {
        onEvent(visible);
    }

    @Override
    public final void onMarkerClick(LatLng2 item) {
        bindItem(item);
    }

    /** The visible area at the start camera. */
    public final void onBoundsChanged(LatLngBounds2 bounds) {
        onEvent(bounds);
    }

    public void onEvent(LatLngBounds2 bounds) {
        applyBounds(bounds);
    }

    public final void applyBounds(LatLngBounds2 bounds) {
        // area is set first, so onAreaChanged already finds the new bounds in this.area.
        this.area = bounds;
        onAreaChanged(bounds);
    }

    public void resetSelection() {
    }

    /** New stations and groups of the area: onto the map, then the selection is renewed. */
    public final void update(List items, List groups) {
        state.update(items, groups);
        // refreshSelection receives the same two lists after the map does; its default does
        // nothing.
        refreshSelection(items, groups);
    }

    public void refreshSelection(List items, List removed) {
    }

    public boolean hasPending(List added) {
        return false;
    }

    public void dispose() {
        target.listeners.remove(this);
    }

    public final void destroy() {
        // destroy is final but calls the overridable dispose, so a subclass cleans up in dispose
        // and must call super.dispose to leave the listeners list.
        dispose();
    }
}
