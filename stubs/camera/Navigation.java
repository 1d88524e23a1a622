// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (newCameraPosition code 7,
// newLatLngZoom code 9) and the MapView state-bundle copy (only the map's own key is copied).
package camera;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.p_2;

import com.google.android.gms.internal.ads.da;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.firebase.DelegatingHandler;
import checks.ArgumentChecks;
import dynamic.CameraUpdateHandle;
import results.InfoWindowResult;
import wrapper.ParcelUtils;

public final class Navigation {
    public static final String MAP_STATE = "com.google.android.gms.maps.map_state";

    /** The ICameraUpdateFactoryDelegate, set by MapsInitializer. */
    public static da factory;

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
            da f = factory;
            ArgumentChecks.checkInitialized(f, "CameraUpdateFactory is not initialized");
            Parcel data = f.k0();
            ParcelUtils.writeParcelable(data, position);
            return read(f.h0(data, 7));
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }

    public static DelegatingHandler newLatLngZoom(LatLng latLng, float zoom) {
        try {
            da f = factory;
            ArgumentChecks.checkInitialized(f, "CameraUpdateFactory is not initialized");
            Parcel data = f.k0();
            ParcelUtils.writeParcelable(data, latLng);
            data.writeFloat(zoom);
            return read(f.h0(data, 9));
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }

    private static DelegatingHandler read(Parcel reply) {
        CameraUpdateHandle handle = InfoWindowResult.asInterface(reply.readStrongBinder());
        reply.recycle();
        return new DelegatingHandler(handle);
    }
}
