/*
 * Client-side binder proxy that binds a remote object to the maps delegate interface descriptor;
 * it adds no methods of its own.
 */
package map.listeners;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class GoogleMapProxy extends BaseProxy {

    public GoogleMapProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
    }
}
