/*
 * Handles a marker click. The marker is looked up first among station markers, whose item is
 * passed to every MapEventListener. Failing that, it is looked up among group markers, and each
 * listener's binder target zooms to the matched group. The int written back is 1 when either
 * lookup matched and 0 otherwise; an unknown marker is only logged. The MapController comes from
 * the MarkerClickDelegate this stub casts itself to.
 */
package map.listeners;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.internal.maps.BaseStub;
import app.map.MapController;
import com.google.android.gms.maps.MarkerClickDelegate;
import app.map.MapEventListener;
import app.map.TrackedResourceMap;
import geo.WeightedLatLng;
import geo.LatLng2;
import com.google.android.gms.maps.model.Marker;
import app.places.ui.BaseBinder;
import com.google.android.gms.internal.maps.ParcelUtils;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Нажатие на маркер на карте
 **/
public abstract class MarkerClickListenerStub extends BaseStub {

    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        boolean handled = false;
        if (code == 1) {
            // параметры
            IMarkerDelegate markerDelegate = IMarkerDelegate.Stub.asInterface(in.readStrongBinder());
            // Binder first, then the end-of-data check, in the parcel's order.
            ParcelUtils.enforceNoDataAvail(in);

            MarkerClickDelegate delegate = (MarkerClickDelegate) this;
            Marker marker = new Marker(markerDelegate);
            MapController controller = (MapController) delegate.callback;
            TrackedResourceMap stationMarkers = controller.stationMarkers;
            // Stays null unless the station lookup fails and a group marker map exists.
            WeightedLatLng group = null;
            LatLng2 item;
            if (stationMarkers == null) {
                item = null;
            } else {
                item = (LatLng2) stationMarkers.findKeyByValue(marker);
            }
            // As a CopyOnWriteArrayList, each loop below walks a snapshot, so listeners added or
            // removed meanwhile do not affect this click.
            CopyOnWriteArrayList<MapEventListener> listeners = controller.listeners;
            // A station match takes priority; group markers are searched only when no station
            // matches.
            if (item != null) {
                for (MapEventListener listener : listeners) {
                    listener.onMarkerClick(item);
                }
                handled = true;
            } else {
                TrackedResourceMap groupMarkers = controller.groupMarkers;
                if (groupMarkers != null) {
                    group = (WeightedLatLng) groupMarkers.findKeyByValue(marker);
                }
                if (group == null) {
                    Log.w("GMSMarkerMapConnector", "clicked on unknown marker: " + marker.getId());
                } else {
                    // Every listener must be a BaseBinder or the cast throws ClassCastException;
                    // zoomToGroup runs once per listener, so with two listeners it runs twice.
                    for (MapEventListener listener : listeners) {
                        ((BaseBinder) listener).target.zoomToGroup(group);
                    }
                    handled = true;
                }
            }

            out.writeNoException();
            // запись параметров
            out.writeInt(handled ? 1 : 0);
            return true;
        }
        return false;
    }
}
