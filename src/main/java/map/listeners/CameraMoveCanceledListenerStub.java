/*
 * Handles the camera-move-canceled binder call by clearing the connector's moving flag, reached
 * through the MapSession of the CameraMoveCanceledDelegate this stub casts itself to; the incoming
 * parcel is not read.
 */
package map.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;
import com.google.android.gms.maps.CameraMoveCanceledDelegate;

/**
 * Изменение состояние камеры - отмена плавного перемещения параметров
 **/

public abstract class CameraMoveCanceledListenerStub extends BaseStub {

    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        // Code 1 is the only transaction handled; others return false with the reply left empty.
        if (code == 1) {
            ((CameraMoveCanceledDelegate) this).callback.connector.moving = false;

            out.writeNoException();
            return true;
        }
        return false;
    }
}
