// Stand-in for the Maps SDK's IProjectionDelegate: code 3 answers the visible region as the bounds
// of the map view at the current camera.
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ProjectionImpl extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IProjectionDelegate";

    public final GoogleMapImpl map;

    public ProjectionImpl(GoogleMapImpl map) {
        this.map = map;
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, in, out, flags);
        }
        in.enforceInterface(DESCRIPTOR);
        if (code != 3) {
            return false;
        }
        out.writeNoException();
        out.writeInt(1);
        // Only the bounds are written, while the Maps SDK's VisibleRegion also carries the four
        // corner points.
        map.visibleBounds().writeToParcel(out, 0);
        return true;
    }
}
