// Stand-in for com.google.android.gms.maps.model.Marker: getId (code 2), showInfoWindow (code 11).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.internal.MarkerProxy;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public final class Marker {
    public final IMarkerDelegate delegate;

    public Marker(IMarkerDelegate delegate) {
        this.delegate = delegate;
    }

    public final String getId() {
        try {
            // Casts to MarkerProxy, so any other delegate throws ClassCastException; the library
            // calls the delegate interface directly.
            MarkerProxy d = (MarkerProxy) delegate;
            Parcel reply = d.transactAndReadException(d.obtainAndWriteInterfaceToken(), 2);
            String id = reply.readString();
            reply.recycle();
            return id;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void showInfoWindow() {
        try {
            MarkerProxy d = (MarkerProxy) delegate;
            d.transactAndReadExceptionReturnVoid(d.obtainAndWriteInterfaceToken(), 11);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
