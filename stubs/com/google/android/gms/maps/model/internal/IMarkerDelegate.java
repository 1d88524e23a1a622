// Stand-in for com.google.android.gms.maps.model.internal.IMarkerDelegate and its Stub.asInterface:
// every marker binder is used through a proxy.
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface IMarkerDelegate extends IInterface {
    final class Stub {
        public static IMarkerDelegate asInterface(IBinder binder) {
            // Always wraps the binder in a new proxy; the library first checks
            // queryLocalInterface.
            return binder == null ? null : new MarkerProxy(binder);
        }
    }
}
