// Stand-in for the MapView's live map-view delegate holder (MapView.zza): the IMapViewDelegate proxy.
package mapview;

import com.google.android.gms.internal.ads.da;

public final class RemoteMapHandle {
    public final da proxy;

    public RemoteMapHandle(da proxy) {
        this.proxy = proxy;
    }
}
