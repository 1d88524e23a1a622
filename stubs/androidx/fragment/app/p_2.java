// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException, compiled under the name
// androidx.fragment.app.p_2: a RemoteException rethrown unchecked.
package androidx.fragment.app;

public class p_2 extends RuntimeException {
    public p_2(Exception cause) {
        super(cause);
    }
}
