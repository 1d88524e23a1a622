// Stand-in for com.google.android.gms.maps.model.Marker: getId (code 2), showInfoWindow (code 11).
package v4;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.p_2;

import r4.MarkerDelegate;
import wrapper.RemoteObject;

public final class MarkerWrapper {
    public final RemoteObject delegate;

    public MarkerWrapper(RemoteObject delegate) {
        this.delegate = delegate;
    }

    public final String getId() {
        try {
            MarkerDelegate d = (MarkerDelegate) delegate;
            Parcel reply = d.h0(d.k0(), 2);
            String id = reply.readString();
            reply.recycle();
            return id;
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }

    public final void showInfoWindow() {
        try {
            MarkerDelegate d = (MarkerDelegate) delegate;
            d.L3(d.k0(), 11);
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }
}
