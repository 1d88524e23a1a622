/*
 * Handles the per-step camera-move binder call. It sets the connector's moving flag and computes
 * the visible bounds from the map in the session held by the CameraMoveDelegate this stub casts
 * itself to. Nothing is read from the incoming parcel and no listener is called.
 */
package map.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;
import maputil.CameraUtils;
import com.google.android.gms.maps.CameraMoveDelegate;
import app.map.MapConnector;
import app.map.MapSession;
import com.google.android.gms.maps.GoogleMap;

/**
 * Изменение состояние камеры - перемещение камеры
 **/
public abstract class CameraMoveListenerStub extends BaseStub {

    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        if (code == 1) {
            MapSession session = ((CameraMoveDelegate) this).callback;
            MapConnector connector = session.connector;
            GoogleMap map = session.map;
            // The flag is set on every move step, so it becomes true even if the move-started call
            // did not arrive first.
            connector.moving = true;
            CameraUtils.visibleBounds(map);

            out.writeNoException();
            return true;
        }
        return false;
    }
}
