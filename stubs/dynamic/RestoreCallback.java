// Stand-in for the deferred-lifecycle onCreate(Bundle) step: IMapViewDelegate code 2 with the map's
// part of the saved state.
package dynamic;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.p_2;

import com.google.android.gms.internal.ads.da;

import camera.Navigation;
import mapview.MapDelegate;
import wrapper.ParcelUtils;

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
            Navigation.copyBundle(saved, state);
            da proxy = delegate.handle.proxy;
            Parcel data = proxy.k0();
            ParcelUtils.writeParcelable(data, state);
            proxy.L3(data, 2);
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }
}
