/*
 * Client-side wrapper that hands a remote IBinder and the fused location callback interface
 * descriptor to BaseProxy.
 */
package app.location.fused;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class FusedLocationCallbackProxy extends BaseProxy implements IFusedLocationProviderCallback {
    public FusedLocationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
    }
}
