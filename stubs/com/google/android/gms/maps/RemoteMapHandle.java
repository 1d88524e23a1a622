// Stand-in for the MapView's live map-view delegate holder (MapView.zza): the IMapViewDelegate proxy.
package com.google.android.gms.maps;

import com.google.android.gms.internal.ads.BaseProxy;

public final class RemoteMapHandle {
    public final BaseProxy proxy;

    public RemoteMapHandle(BaseProxy proxy) {
        this.proxy = proxy;
    }
}
