/*
 * Client-side binder proxy for the maps camera-update factory interface; it only binds the given
 * remote object to that interface descriptor.
 */
package map.listeners;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class CameraUpdateFactoryProxy extends BaseProxy {

    public CameraUpdateFactoryProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 4);
    }
}
