package map.listeners;

import android.os.IBinder;

import com.google.android.gms.internal.ads.da;

public final class ProjectionProxy extends da {

    /**
     * Wraps a remote binder under the IProjectionDelegate descriptor.
     */
    public ProjectionProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate", 4);
    }
}
