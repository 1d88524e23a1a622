// Stands in for Play services' internal Binder stub base (zzb BaseStub) of the location API: takes
// the descriptor and hands transactions to dispatchTransaction(code, data, reply).
package com.google.android.gms.internal.location;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseStub extends Binder {
    public BaseStub(String descriptor, int kind) {
        attachInterface(null, descriptor);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply);
    }
}
