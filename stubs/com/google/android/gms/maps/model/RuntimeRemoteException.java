// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException: a RemoteException rethrown
// unchecked.
package com.google.android.gms.maps.model;

public class RuntimeRemoteException extends RuntimeException {
    /**
     * Takes any Exception; the library's constructor takes a RemoteException.
     */
    public RuntimeRemoteException(Exception cause) {
        super(cause);
    }
}
