// Stand-in for com.google.android.gms.maps.GoogleMap: the calls the app makes on the map handle,
// sent to the IGoogleMapDelegate (getCameraPosition 1, moveCamera 4, addMarker 11, getProjection 26,
// setOnInfoWindowClickListener 32, setInfoWindowAdapter 33).
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.places.OpeningHours;
import com.google.android.gms.maps.model.CameraPosition;

import app.firebase.DelegatingHandler;
import app.map.CallbackTask;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.ParcelUtils;
import map.listeners.GoogleMapProxy;
import map.listeners.ProjectionProxy;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public final class GoogleMap {
    public final GoogleMapProxy proxy;

    public GoogleMap(GoogleMapProxy proxy) {
        this.proxy = proxy;
    }

    public final CameraPosition getCameraPosition() {
        try {
            Parcel reply = proxy.transactAndReadException(proxy.obtainAndWriteInterfaceToken(), 1);
            CameraPosition position = reply.readInt() == 0 ? null : CameraPosition.CREATOR.createFromParcel(reply);
            reply.recycle();
            return position;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void moveCamera(DelegatingHandler update) {
        try {
            Parcel data = proxy.obtainAndWriteInterfaceToken();
            ParcelUtils.writeStrongInterface(data, (IObjectWrapper) update.delegate);
            proxy.transactAndReadExceptionReturnVoid(data, 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Only the position, icon, anchor and z-index are sent, whereas the real map parcels the whole
     * MarkerOptions, title and snippet included.
     */
    public final Marker addMarker(MarkerOptions spec) {
        try {
            Parcel data = proxy.obtainAndWriteInterfaceToken();
            ParcelUtils.writeParcelable(data, spec.position);
            ParcelUtils.writeStrongInterface(data, spec.icon);
            data.writeFloat(spec.anchorU);
            data.writeFloat(spec.anchorV);
            data.writeFloat(spec.zIndex);
            Parcel reply = proxy.transactAndReadException(data, 11);
            IBinder marker = reply.readStrongBinder();
            reply.recycle();
            return new Marker(IMarkerDelegate.Stub.asInterface(marker));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final ProjectionProxy getProjection() {
        try {
            Parcel reply = proxy.transactAndReadException(proxy.obtainAndWriteInterfaceToken(), 26);
            IBinder projection = reply.readStrongBinder();
            reply.recycle();
            return new ProjectionProxy(projection);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** The adapter asked for each marker's info window; null restores the default. */
    public final void setInfoWindowAdapter(OpeningHours adapter) {
        try {
            Parcel data = proxy.obtainAndWriteInterfaceToken();
            ParcelUtils.writeStrongInterface(data, adapter == null ? null : new InfoWindowAdapterDelegate(adapter));
            proxy.transactAndReadExceptionReturnVoid(data, 33);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** The listener told when an info window is tapped; null removes it. */
    public final void setOnInfoWindowClickListener(CallbackTask listener) {
        try {
            Parcel data = proxy.obtainAndWriteInterfaceToken();
            ParcelUtils.writeStrongInterface(data, listener == null ? null : new InfoWindowClickDelegate(listener));
            proxy.transactAndReadExceptionReturnVoid(data, 32);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
