// Stand-in for IMarkerDelegate.Stub.Proxy.
package r4;

import android.os.IBinder;

import com.google.android.gms.internal.ads.da;

import wrapper.RemoteObject;

public final class MarkerDelegate extends da implements RemoteObject {
    public MarkerDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
