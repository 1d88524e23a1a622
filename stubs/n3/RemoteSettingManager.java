// Stands in for the Google Mobile Ads remote settings manager interface: plain, accepts and drops.
package n3;

import android.os.RemoteException;

public final class RemoteSettingManager {
    public final void addInitializationListener(InitializationListener listener) throws RemoteException {
    }

    public final void setAdapterInitializer(Object adapterInitializer) throws RemoteException {
    }

    public final void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException {
    }
}
