// Stand-in for IMarkerDelegate.Stub.asInterface: every marker binder is used through a proxy.
package wrapper;

import android.os.IBinder;

import r4.MarkerDelegate;

public final class ObjectWrapperFactory {
    public static RemoteObject asInterface(IBinder binder) {
        return binder == null ? null : new MarkerDelegate(binder);
    }
}
