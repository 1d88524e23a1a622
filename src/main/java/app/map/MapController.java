/*
 * Implements the map presenter over a MapView that it creates and adds to the given container,
 * filling it completely. select and update pass callbacks to runWhenReady that receive the
 * GoogleMap; those callbacks then show the chosen station's info window or sync the pin and badge
 * factories with the new lists. CenterOnLocationAction reads lastLocation and writes
 * pendingCallback.
 */
package app.map;

import android.location.Location;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import app.callback.LocationConsumer;
import app.details.DisplayInfo;
import app.details.ItemBinder;
import app.permission.MarkerStyler;
import com.google.android.gms.maps.MapView;
import placebase.Indexable;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;

/**
 * The map presenter of the map screen: a map view put into the container, station pins
 * (stationMarkers) and cluster badges (groupMarkers), the selected station's info window,
 * and the last location fix for the start camera.
 */
public final class MapController extends MapConnector implements BindingState {
    public final ViewFactory host;
    public final MarkerStyler markerStyler;
    public MarkerIconFactory stationMarkers;
    public MarkerIconFactory groupMarkers;
    public Location lastLocation;
    public LocationConsumer pendingCallback;

    public MapController(ViewGroup container, DisplayInfo displayInfo, ViewFactory host) {
        // The map view must exist before the superclass constructor runs, so a static helper makes
        // it, the only way to run code ahead of super.
        super(addMapView(container));
        this.host = host;
        this.markerStyler = new MarkerStyler(displayInfo);
    }

    private static MapView addMapView(ViewGroup container) {
        MapView mapView = new MapView(container.getContext());
        container.addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mapView;
    }

    @Override
    public boolean canShowList() {
        return initialized;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    /** The binder gets the info-window adapter and click listener; null removes them. */
    @Override
    public void setBinder(ItemBinder binder) {
        runWhenReady(binder == null ? new MapInitAction(this, 3) : new MapCallback(this, binder, 3));
    }

    @Override
    public void select(final Indexable item) {
        runWhenReady(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // Pins are looked up by the station object itself, so item must equal the key
                // stationMarkers stored; an unknown station shows nothing.
                Marker marker = (Marker) ((HashMap) stationMarkers.entries).get(item);
                if (marker != null) {
                    marker.showInfoWindow();
                }
            }
        });
    }

    @Override
    public void update(final List items, final List groups) {
        runWhenReady(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                // The lists are held by reference, so any change a caller makes before this
                // callback runs is what the map receives.
                stationMarkers.syncKeys(items);
                groupMarkers.syncKeys(groups);
            }
        });
    }
}
