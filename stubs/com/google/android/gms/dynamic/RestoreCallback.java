// Stand-in for the deferred-lifecycle onCreate(Bundle) step: IMapViewDelegate code 2 with the map's
// part of the saved state.
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapDelegate;
import com.google.android.gms.internal.maps.ParcelUtils;

public final class RestoreCallback implements Runnable {
    public final MapDelegate delegate;
    public final Bundle saved;

    public RestoreCallback(MapDelegate delegate, Bundle saved) {
        this.delegate = delegate;
        this.saved = saved;
    }

    @Override
    public void run() {
        try {
            Bundle state = new Bundle();
            CameraUpdateFactory.copyBundle(saved, state);
            BaseProxy proxy = delegate.handle.proxy;
            Parcel data = proxy.obtainAndWriteInterfaceToken();
            ParcelUtils.writeParcelable(data, state);
            proxy.transactAndReadExceptionReturnVoid(data, 2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
