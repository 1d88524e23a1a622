// Stand-in for com.google.android.gms.dynamic.ObjectWrapper and IObjectWrapper.Stub.asInterface:
// an in-process binder that carries one object (a view, a bitmap, a camera update).
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper extends Binder implements IObjectWrapper {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static IObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A binder from another process gives null here, whereas the Play services stub wraps it
        // in a proxy.
        return (IObjectWrapper) local;
    }

    /** The wrapped object, or null for a null binder. */
    public static Object unwrap(IBinder binder) {
        IObjectWrapper handle = asInterface(binder);
        return handle == null ? null : ((ObjectWrapper) handle).value;
    }
}
