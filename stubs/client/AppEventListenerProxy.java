// Stand-in for Google Mobile Ads IAppEventListener proxy.
package client;

import android.os.IBinder;

public class AppEventListenerProxy implements AppEventListener {
    public final IBinder remote;
    public AppEventListenerProxy(IBinder remote) { this.remote = remote; }
    public IBinder asBinder() { return remote; }
}
