package map.listeners;

import android.os.Parcel;

import binder.BinderStub;
import com.elneto.dl_tankservice.controller.MainActivity;
import common.Indexable;
import controller.MapController;
import delegates.InfoWindowClickDelegate;
import app.details.PlacesPresenter;
import app.map.CallbackTask;
import app.map.TrackedResourceMap;
import mapitems.MarkerItem;
import markers.MarkerWrapper;
import app.places.StationInfo;
import app.places.ui.ActivityHolder;
import wrapper.ObjectWrapperFactory;
import wrapper.ParcelUtils;
import wrapper.RemoteObject;

/**
 * Нажатие на информационное окно маркера
 **/
public abstract class InfoWindowClickStub extends BinderStub {

    /**
     * Registers under the IOnInfoWindowClickListener descriptor; incoming transactions are matched
     * against it.
     */
    public InfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        // Only code 1 is handled; any other code returns false and is left unhandled.
        if (code == 1) {
            RemoteObject marker = ObjectWrapperFactory.asInterface(in.readStrongBinder());
            // Reads must follow the parcel order: marker binder first, then the header skip.
            ParcelUtils.skipHeader(in);

            InfoWindowClickDelegate delegate = (InfoWindowClickDelegate) this;
            MarkerWrapper markerWrapper = new MarkerWrapper(marker);
            CallbackTask task = delegate.callback;
            MapController controller = (MapController) task.first;
            PlacesPresenter presenter = (PlacesPresenter) task.second;
            TrackedResourceMap markerItems = controller.markerItems;
            MarkerItem item;
            // A null item map or an unknown marker means the click is ignored.
            if (markerItems == null) {
                item = null;
            } else {
                item = (MarkerItem) markerItems.get(markerWrapper);
            }
            if (item != null) {
                // Assumes every MarkerItem in markerItems is a StationInfo; anything else throws
                // ClassCastException.
                Indexable station = (StationInfo) item;
                ActivityHolder host = presenter.fragment.host;
                // With no host the click is dropped, but success is still replied.
                if (host != null) {
                    int id = station.getId();
                    ((MainActivity) host).openDetails(null, id);
                }
            }

            out.writeNoException();
            return true;
        }
        return false;
    }
}
