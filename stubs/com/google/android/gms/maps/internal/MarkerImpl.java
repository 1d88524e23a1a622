// Stand-in for the Maps SDK's IMarkerDelegate: remove 1, getId 2, showInfoWindow 11. Keeps the
// marker's position, icon bitmap, anchor and z-index for the map view.
package com.google.android.gms.maps.internal;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerImpl extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public final GoogleMapImpl map;
    public final String id;
    public final LatLng position;
    public final Bitmap icon;
    public final float anchorU, anchorV, zIndex;

    public MarkerImpl(GoogleMapImpl map, String id, LatLng position, Bitmap icon, float anchorU, float anchorV, float zIndex) {
        this.map = map;
        this.id = id;
        this.position = position;
        this.icon = icon;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.zIndex = zIndex;
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, in, out, flags);
        }
        in.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1:
                map.removeMarker(this);
                out.writeNoException();
                return true;
            case 2:
                out.writeNoException();
                out.writeString(id);
                return true;
            case 11:
                map.showInfoWindow(this);
                out.writeNoException();
                return true;
            // Any other marker call, such as setPosition or hideInfoWindow, returns false here,
            // while the Maps SDK's Marker supports them.
            default:
                return false;
        }
    }
}
