// Stands in for the Google Mobile Ads remote settings manager interface: plain, accepts and drops.
package n3;

import android.os.RemoteException;

public final class c1_2 {
    public final void h3(i2_2 listener) throws RemoteException {
    }

    public final void o1(Object adapterInitializer) throws RemoteException {
    }

    public final void E2(u2_2 configuration) throws RemoteException {
    }
}
