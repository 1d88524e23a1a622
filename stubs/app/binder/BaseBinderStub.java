// Stands in for Play services' internal Binder stub base (zza): takes the descriptor and hands
// transactions to onTransact(code, data, reply).
package app.binder;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseBinderStub extends Binder {
    public BaseBinderStub(String descriptor, int kind) {
        attachInterface(null, descriptor);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }
}
