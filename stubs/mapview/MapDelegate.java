// Stand-in for the MapView's deferred lifecycle helper (MapView.zzb / DeferredLifecycleHelper): the
// first create makes the map-view delegate, puts its view into the MapView and sends the parked
// getMapAsync calls; each lifecycle step then runs at once.
package mapview;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.p_2;

import com.google.android.gms.internal.ads.da;
import com.google.android.gms.maps.internal.MapViewDelegateImpl;

import java.util.ArrayList;
import java.util.List;

import app.map.MapCallback;
import delegates.MapReadyDelegate;
import map.listeners.MapViewProxy;
import results.InfoWindowResult;
import wrapper.ParcelUtils;

public final class MapDelegate {
    public final GmsMapView mapView;
    public RemoteMapHandle handle;
    public Bundle savedBundle;
    public final List<MapCallback> pending = new ArrayList<>();

    public MapDelegate(GmsMapView mapView) {
        this.mapView = mapView;
    }

    public final void create(Bundle saved, Runnable step) {
        if (handle == null) {
            savedBundle = saved;
            try {
                da proxy = new MapViewProxy(new MapViewDelegateImpl(mapView.getContext()));
                handle = new RemoteMapHandle(proxy);
                Parcel reply = proxy.h0(proxy.k0(), 8);
                IBinder view = reply.readStrongBinder();
                reply.recycle();
                mapView.removeAllViews();
                mapView.addView((View) InfoWindowResult.unwrap(view));
                for (MapCallback callback : pending) {
                    Parcel data = proxy.k0();
                    ParcelUtils.writeStrongInterface(data, new MapReadyDelegate(callback));
                    proxy.L3(data, 9);
                }
                pending.clear();
            } catch (RemoteException e) {
                throw new p_2(e);
            }
        }
        step.run();
    }

    /** Drops parked steps from the given state on; steps here never wait, so nothing is parked. */
    public final void notifyLifecycle(int state) {
    }

    /** Shows the "Play services unavailable" notice; the stand-in map is always available. */
    public static void detach(GmsMapView mapView) {
    }
}
