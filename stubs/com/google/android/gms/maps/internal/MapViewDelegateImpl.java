// Stand-in for the Maps SDK's IMapViewDelegate: onCreate(Bundle) 2, onResume 3, onPause 4,
// onDestroy 5, onLowMemory 6, onSaveInstanceState(Bundle) 7, getView 8, getMapAsync 9. The map
// keeps its camera in the saved state; getMapAsync answers on the main thread.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class MapViewDelegateImpl extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IMapViewDelegate";

    public final GoogleMapImpl map;

    public MapViewDelegateImpl(Context context) {
        this.map = new GoogleMapImpl(context);
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, in, out, flags);
        }
        in.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 2: {
                Bundle saved = in.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(in);
                map.restoreState(saved == null ? null : saved.getBundle(CameraUpdateFactory.MAP_STATE));
                break;
            }
            case 3:
            case 4:
            case 5:
            case 6:
                // These lifecycle calls do nothing here, while the Maps SDK's map view starts,
                // pauses and releases its rendering on them.
                break;
            case 7: {
                Bundle state = in.readInt() == 0 ? new Bundle() : Bundle.CREATOR.createFromParcel(in);
                state.putBundle(CameraUpdateFactory.MAP_STATE, map.saveState());
                out.writeNoException();
                out.writeInt(1);
                state.writeToParcel(out, 0);
                return true;
            }
            case 8:
                out.writeNoException();
                out.writeStrongBinder(new ObjectWrapper(map.view));
                return true;
            case 9: {
                final IBinder callback = in.readStrongBinder();
                map.readyPending++;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        map.readyPending--;
                        map.call(callback, 1, map);
                    }
                });
                break;
            }
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }
}
