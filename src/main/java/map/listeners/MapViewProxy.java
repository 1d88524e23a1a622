/*
 * Client-side binder proxy binding a remote object to the maps view delegate interface descriptor.
 */
package map.listeners;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class MapViewProxy extends BaseProxy {

    public MapViewProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate", 4);
    }
}
