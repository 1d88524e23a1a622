// Stand-in for the Play services binder proxy base (com.google.android.gms.internal.*.zza BaseProxy):
// k0 starts a call parcel with the interface token, h0 transacts and returns the reply, L3
// transacts and drops the reply.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class da implements IInterface {
    public final IBinder t;
    public final String u;

    public da(IBinder remote, String descriptor, int kind) {
        this(remote, descriptor);
    }

    public da(IBinder remote, String descriptor) {
        this.t = remote;
        this.u = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return t;
    }

    public final Parcel k0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(u);
        return data;
    }

    public final Parcel h0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            t.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void L3(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            t.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
