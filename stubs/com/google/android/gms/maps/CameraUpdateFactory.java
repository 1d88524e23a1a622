// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (newCameraPosition code 7,
// newLatLngZoom code 9) and the MapView state-bundle copy (only the map's own key is copied).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.firebase.DelegatingHandler;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.ParcelUtils;

public final class CameraUpdateFactory {
    public static final String MAP_STATE = "com.google.android.gms.maps.map_state";

    /** The ICameraUpdateFactoryDelegate, set by MapsInitializer. */
    public static BaseProxy factory;

    public static void copyBundle(Bundle src, Bundle dst) {
        if (src == null || dst == null) {
            return;
        }
        Bundle state = src.getBundle(MAP_STATE);
        if (state != null) {
            dst.putBundle(MAP_STATE, state);
        }
    }

    public static DelegatingHandler newCameraPosition(CameraPosition position) {
        try {
            BaseProxy f = factory;
            Preconditions.checkNotNull(f, "CameraUpdateFactory is not initialized");
            Parcel data = f.obtainAndWriteInterfaceToken();
            // A null position is written with presence flag 0 here, while the Maps SDK's
            // newCameraPosition throws NullPointerException on null.
            ParcelUtils.writeParcelable(data, position);
            return read(f.transactAndReadException(data, 7));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static DelegatingHandler newLatLngZoom(LatLng latLng, float zoom) {
        try {
            BaseProxy f = factory;
            Preconditions.checkNotNull(f, "CameraUpdateFactory is not initialized");
            Parcel data = f.obtainAndWriteInterfaceToken();
            // A null latLng is likewise written with flag 0, while the Maps SDK rejects it.
            ParcelUtils.writeParcelable(data, latLng);
            data.writeFloat(zoom);
            return read(f.transactAndReadException(data, 9));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    private static DelegatingHandler read(Parcel reply) {
        IObjectWrapper handle = ObjectWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return new DelegatingHandler(handle);
    }
}
