/*
 * Adds to MapPresenter's isIdle everything the map fragments and binders call, and MapController
 * implements it. BaseBinder casts its state to BaseMapConnector, so an implementation must also be
 * that connector type before a binder can be built on it.
 */
package app.map;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;

import app.details.ItemBinder;
import geo.LatLng2;
import placebase.Indexable;

/**
 * The map presenter as the map fragments and binders see it: lifecycle, saved state, map type,
 * search, padding, the stations shown and the selected one.
 */
public interface BindingState extends MapPresenter {
    void restoreInstanceState(Bundle savedInstanceState);

    void saveInstanceState(Bundle outState);

    void saveState(SharedPreferences prefs);

    void onResume();

    void onPause();

    void onDestroy();

    void onLowMemory();

    /** true shows the satellite (hybrid) map, false the normal one. */
    void setSatellite(boolean satellite);

    /** Whether the satellite (hybrid) map is shown. */
    boolean isSatellite();

    /** Whether the map type can be switched. */
    boolean supportsMapTypes();

    /**
     * MapController answers with its initialized flag.
     */
    boolean canShowList();

    /** Geocodes the text and moves there; see SearchResult for the result codes. */
    int moveToLocation(String address);

    void setPadding(int bottom);

    void moveCameraTo(LatLng2 location);

    void setBinder(ItemBinder binder);

    void select(Indexable item);

    /**
     * MapController always answers true.
     */
    boolean isExpanded();

    /** Shows a pin for each station and a badge for each group. */
    void update(List items, List groups);
}
