// Stand-in for the deferred-lifecycle onResume step: IMapViewDelegate code 3.
package dynamic;

import android.os.RemoteException;

import androidx.fragment.app.p_2;

import com.google.android.gms.internal.ads.da;

import mapview.MapDelegate;

public final class ResumeCallback implements Runnable {
    public final MapDelegate delegate;

    public ResumeCallback(MapDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            da proxy = delegate.handle.proxy;
            proxy.L3(proxy.k0(), 3);
        } catch (RemoteException e) {
            throw new p_2(e);
        }
    }
}
