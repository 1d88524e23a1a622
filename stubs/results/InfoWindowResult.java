// Stand-in for com.google.android.gms.dynamic.ObjectWrapper and IObjectWrapper.Stub.asInterface:
// an in-process binder that carries one object (a view, a bitmap, a camera update).
package results;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import dynamic.CameraUpdateHandle;

public final class InfoWindowResult extends Binder implements CameraUpdateHandle {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object value;

    public InfoWindowResult(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static CameraUpdateHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return (CameraUpdateHandle) local;
    }

    /** The wrapped object, or null for a null binder. */
    public static Object unwrap(IBinder binder) {
        CameraUpdateHandle handle = asInterface(binder);
        return handle == null ? null : ((InfoWindowResult) handle).value;
    }
}
