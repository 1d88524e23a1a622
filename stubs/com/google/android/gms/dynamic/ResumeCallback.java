// Stand-in for the deferred-lifecycle onResume step: IMapViewDelegate code 3.
package com.google.android.gms.dynamic;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;

import com.google.android.gms.maps.MapDelegate;

public final class ResumeCallback implements Runnable {
    public final MapDelegate delegate;

    public ResumeCallback(MapDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            BaseProxy proxy = delegate.handle.proxy;
            proxy.transactAndReadExceptionReturnVoid(proxy.obtainAndWriteInterfaceToken(), 3);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
