package map.listeners;

import android.os.Parcel;

import binder.BinderStub;
import maputil.CameraUtils;
import delegates.CameraMoveDelegate;
import app.map.MapConnector;
import app.map.MapSession;
import wrapper.MapWrapper;

/**
 * Изменение состояние камеры - перемещение камеры
 **/
public abstract class CameraMoveListenerStub extends BinderStub {

    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code == 1) {
            MapSession session = ((CameraMoveDelegate) this).callback;
            MapConnector connector = session.connector;
            MapWrapper map = session.map;
            // Every move frame marks the camera busy. No listener is notified here; only the idle
            // stub forwards camera state.
            connector.moving = true;
            CameraUtils.visibleBounds(map);

            out.writeNoException();
            return true;
        }
        return false;
    }
}
