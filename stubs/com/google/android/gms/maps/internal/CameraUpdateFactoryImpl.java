// Stand-in for the Maps SDK's ICameraUpdateFactoryDelegate: zoomOut 2, newCameraPosition 7,
// newLatLng 8, newLatLngZoom 9, newLatLngBounds(bounds, width, height, padding) 11; each answers an
// object wrapper holding the update.
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class CameraUpdateFactoryImpl extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, in, out, flags);
        }
        in.enforceInterface(DESCRIPTOR);
        CameraUpdateImpl update = new CameraUpdateImpl(code);
        switch (code) {
            case CameraUpdateImpl.ZOOM_OUT:
                break;
            case CameraUpdateImpl.CAMERA_POSITION:
                update.position = in.readInt() == 0 ? null : CameraPosition.CREATOR.createFromParcel(in);
                break;
            case CameraUpdateImpl.LAT_LNG:
                update.latLng = in.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(in);
                break;
            case CameraUpdateImpl.LAT_LNG_ZOOM:
                update.latLng = in.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(in);
                update.zoom = in.readFloat();
                break;
            case CameraUpdateImpl.LAT_LNG_BOUNDS:
                update.bounds = in.readInt() == 0 ? null : LatLngBounds.CREATOR.createFromParcel(in);
                update.width = in.readInt();
                update.height = in.readInt();
                update.padding = in.readInt();
                break;
            default:
                // Any other factory call, such as zoomIn, scrollBy or zoomTo, returns false here,
                // while the Maps SDK's CameraUpdateFactory offers all of them.
                return false;
        }
        out.writeNoException();
        out.writeStrongBinder(new ObjectWrapper(update));
        return true;
    }
}
