/*
 * Client-side binder proxy binding a remote object to the maps projection delegate interface; it
 * adds no methods of its own.
 */
package map.listeners;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class ProjectionProxy extends BaseProxy {

    public ProjectionProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate", 4);
    }
}
