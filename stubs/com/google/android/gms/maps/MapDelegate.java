// Stand-in for the MapView's deferred lifecycle helper (MapView.zzb / DeferredLifecycleHelper): the
// first create makes the map-view delegate, puts its view into the MapView and sends the parked
// getMapAsync calls; each lifecycle step then runs at once.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.maps.internal.MapViewDelegateImpl;

import java.util.ArrayList;
import java.util.List;

import app.map.MapCallback;
import map.listeners.MapViewProxy;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.ParcelUtils;

public final class MapDelegate {
    public final MapView mapView;
    public RemoteMapHandle handle;
    public Bundle savedBundle;
    public final List<MapCallback> pending = new ArrayList<>();

    public MapDelegate(MapView mapView) {
        this.mapView = mapView;
    }

    public final void create(Bundle saved, Runnable step) {
        if (handle == null) {
            savedBundle = saved;
            try {
                BaseProxy proxy = new MapViewProxy(new MapViewDelegateImpl(mapView.getContext()));
                handle = new RemoteMapHandle(proxy);
                Parcel reply = proxy.transactAndReadException(proxy.obtainAndWriteInterfaceToken(), 8);
                IBinder view = reply.readStrongBinder();
                reply.recycle();
                mapView.removeAllViews();
                mapView.addView((View) ObjectWrapper.unwrap(view));
                for (MapCallback callback : pending) {
                    Parcel data = proxy.obtainAndWriteInterfaceToken();
                    ParcelUtils.writeStrongInterface(data, new MapReadyDelegate(callback));
                    proxy.transactAndReadExceptionReturnVoid(data, 9);
                }
                pending.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        step.run();
    }

    /** Drops parked steps from the given state on; steps here never wait, so nothing is parked. */
    public final void notifyLifecycle(int state) {
    }

    /** Shows the "Play services unavailable" notice; the stand-in map is always available. */
    public static void showGooglePlayUnavailableMessage(MapView mapView) {
    }
}
