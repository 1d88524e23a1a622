// Stand-in for com.google.android.gms.maps.GoogleMap: the calls the app makes on the map handle,
// sent to the IGoogleMapDelegate (getCameraPosition 1, moveCamera 4, addMarker 11, getProjection 26,
// setOnInfoWindowClickListener 32, setInfoWindowAdapter 33).
package wrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.p_2;

import com.google.android.gms.internal.measurement.OpeningHours;
import com.google.android.gms.maps.model.CameraPosition;

import app.firebase.DelegatingHandler;
import app.map.CallbackTask;
import delegates.InfoWindowAdapterDelegate;
import delegates.InfoWindowClickDelegate;
import dynamic.CameraUpdateHandle;
import map.listeners.GoogleMapProxy;
import map.listeners.ProjectionProxy;
import v4.MarkerSpec;
import v4.MarkerWrapper;

public final class MapWrapper {
    public final GoogleMapProxy proxy;

    public MapWrapper(GoogleMapProxy proxy) {
        this.proxy = proxy;
    }

    public final CameraPosition getCameraPosition() {
        try {
            Parcel reply = proxy.h0(proxy.k0(), 1);
            CameraPosition position = reply.readInt() == 0 ? null : CameraPosition.CREATOR.createFromParcel(reply);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }

    public final void applyUpdate(DelegatingHandler update) {
        try {
            Parcel data = proxy.k0();
            ParcelUtils.writeStrongInterface(data, (CameraUpdateHandle) update.delegate);
            proxy.L3(data, 4);
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }

    public final MarkerWrapper addMarker(MarkerSpec spec) {
        try {
            Parcel data = proxy.k0();
            ParcelUtils.writeParcelable(data, spec.position);
            ParcelUtils.writeStrongInterface(data, spec.icon);
            data.writeFloat(spec.anchorU);
            data.writeFloat(spec.anchorV);
            data.writeFloat(spec.zIndex);
            Parcel reply = proxy.h0(data, 11);
            IBinder marker = reply.readStrongBinder();
            reply.recycle();
            return new MarkerWrapper(ObjectWrapperFactory.asInterface(marker));
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }

    public final ProjectionProxy getProjection() {
        try {
            Parcel reply = proxy.h0(proxy.k0(), 26);
            IBinder projection = reply.readStrongBinder();
            reply.recycle();
            return new ProjectionProxy(projection);
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }

    /** The adapter asked for each marker's info window; null restores the default. */
    public final void setInfoWindowAdapter(OpeningHours adapter) {
        try {
            Parcel data = proxy.k0();
            ParcelUtils.writeStrongInterface(data, adapter == null ? null : new InfoWindowAdapterDelegate(adapter));
            proxy.L3(data, 33);
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }

    /** The listener told when an info window is tapped; null removes it. */
    public final void setOnInfoWindowClickListener(CallbackTask listener) {
        try {
            Parcel data = proxy.k0();
            ParcelUtils.writeStrongInterface(data, listener == null ? null : new InfoWindowClickDelegate(listener));
            proxy.L3(data, 32);
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }
}
