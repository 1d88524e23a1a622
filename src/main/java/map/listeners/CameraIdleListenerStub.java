/*
 * Handles the camera-idle binder call. It clears the connector's moving flag, stores the current
 * camera position, and passes the visible bounds to each registered MapEventListener. The
 * MapSession comes from casting this stub to CameraIdleDelegate, so only that subclass can be
 * instantiated without a ClassCastException.
 */
package map.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;
import maputil.CameraUtils;
import com.google.android.gms.maps.CameraIdleDelegate;
import app.map.MapEventListener;
import app.map.MapConnector;
import app.map.MapSession;
import geo.LatLngBounds2;
import com.google.android.gms.maps.GoogleMap;


/**
 * Изменение состояние камеры - конец камеры
 **/
public abstract class CameraIdleListenerStub extends BaseStub {

    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        // Only transaction code 1 is handled; any other code returns false and neither parcel is
        // touched.
        if (code == 1) {
            MapSession session = ((CameraIdleDelegate) this).callback;
            MapConnector connector = session.connector;
            GoogleMap map = session.map;
            // The flag and the camera position are both updated before any listener runs, so a
            // listener that reads the connector sees a stopped camera and the new position.
            connector.moving = false;
            connector.cameraPosition = map.getCameraPosition();
            // The visible area is built once and the same object is passed to every listener.
            LatLngBounds2 visible = CameraUtils.visibleBounds(map);
            for (MapEventListener listener : connector.listeners) {
                listener.onCameraIdle(visible);
            }

            out.writeNoException();
            return true;
        }
        return false;
    }
}
