/*
 * Shared base of map connectors: the context, the listeners that receive map events, and a Handler
 * bound to the main looper. Subclasses implement the camera, map-type, search, padding, lifecycle
 * and saved-state operations declared here.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import geo.LatLng2;
import geo.WeightedLatLng;

/**
 * Base of the map connectors: the context, the map listeners and a main-thread poster.
 */
public abstract class BaseMapConnector {
    public final Context context;
    /**
     * A copy-on-write list lets listeners add or remove themselves, as BaseBinder does in its
     * constructor and dispose, while another pass over the list is still reading it.
     */
    public final CopyOnWriteArrayList<MapEventListener> listeners = new CopyOnWriteArrayList<>();
    public Object pendingUpdate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BaseMapConnector(Context context) {
        this.context = context;
    }

    public final void postAction(Runnable action) {
        // post always queues the action for a later turn of the main loop, even when called on the
        // main thread, so it never runs inside the caller.
        handler.post(action);
    }

    public abstract void saveState(SharedPreferences prefs);

    public abstract void moveCameraTo(LatLng2 location);

    /** Zooms in one level on a group. */
    public abstract void zoomToGroup(WeightedLatLng group);

    public abstract boolean supportsMapTypes();

    public abstract void setSatellite(boolean satellite);

    public abstract boolean isIdle();

    /**
     * Returns a result code rather than a location; BindingState points to SearchResult for the
     * values.
     */
    public abstract int moveToLocation(String address);

    public abstract void setPadding(int bottom);

    public abstract void saveInstanceState(Bundle outState);

    public abstract void onDestroy();

    public abstract void onLowMemory();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void zoomOut();

    public abstract boolean isSatellite();

    public abstract void restoreInstanceState(Bundle savedInstanceState);
}
