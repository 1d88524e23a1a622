// Stand-in for IMarkerDelegate.Stub.Proxy.
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class MarkerProxy extends BaseProxy implements IMarkerDelegate {
    public MarkerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
