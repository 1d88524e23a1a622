/*
 * Handles a click on a marker's info window. It wraps the clicked marker, finds its station in the
 * MapController's station marker map, and asks the host activity to open that station by id.
 * Controller and PlacesPresenter arrive as source and payload of the CallbackTask held by the
 * InfoWindowClickDelegate this stub casts itself to. An unknown marker or a null host activity is
 * ignored, but the call still replies without an exception.
 */
package map.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;
import com.elneto.dl_tankservice.controller.MainActivity;
import placebase.Indexable;
import app.map.MapController;
import com.google.android.gms.maps.InfoWindowClickDelegate;
import app.details.PlacesPresenter;
import app.map.CallbackTask;
import app.map.TrackedResourceMap;
import geo.LatLng2;
import com.google.android.gms.maps.model.Marker;
import app.places.StationInfo;
import app.places.ui.MapViewHolder;
import com.google.android.gms.internal.maps.ParcelUtils;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

/**
 * Нажатие на информационное окно маркера
 **/
public abstract class InfoWindowClickStub extends BaseStub {

    public InfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        if (code == 1) {
            IMarkerDelegate markerDelegate = IMarkerDelegate.Stub.asInterface(in.readStrongBinder());
            // Reads must follow the parcel order: marker binder first, then the end-of-data check.
            ParcelUtils.enforceNoDataAvail(in);

            InfoWindowClickDelegate delegate = (InfoWindowClickDelegate) this;
            Marker marker = new Marker(markerDelegate);
            CallbackTask task = delegate.callback;
            MapController controller = (MapController) task.source;
            PlacesPresenter presenter = (PlacesPresenter) task.payload;
            TrackedResourceMap stationMarkers = controller.stationMarkers;
            LatLng2 item;
            // With no station marker map there is never a match, so nothing is opened.
            if (stationMarkers == null) {
                item = null;
            } else {
                item = (LatLng2) stationMarkers.findKeyByValue(marker);
            }
            if (item != null) {
                // Assumes every item in stationMarkers is a StationInfo; anything else throws
                // ClassCastException.
                Indexable station = (StationInfo) item;
                MapViewHolder host = presenter.owner.hostActivity;
                // A null host activity drops the click silently.
                if (host != null) {
                    // The host must be a MainActivity or the cast below throws. onItemClick
                    // receives a null first argument and the station id.
                    int id = station.getId();
                    ((MainActivity) host).onItemClick(null, id);
                }
            }

            out.writeNoException();
            return true;
        }
        return false;
    }
}
