/*
 * Handles the camera-move-started binder call. It consumes the single int argument, checks that no
 * data is left, and sets the connector's moving flag through the CameraMoveStartedDelegate this
 * stub casts itself to.
 */
package map.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;
import com.google.android.gms.maps.CameraMoveStartedDelegate;
import com.google.android.gms.internal.maps.ParcelUtils;

/**
 * Изменение состояние камеры - начало перемещения камеры
 **/
public abstract class CameraMoveStartedListenerStub extends BaseStub {

    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        if (code == 1) {
            // причина начала перемещения не используется
            in.readInt();
            // This runs after the int has been read, so it only passes when the parcel held
            // exactly that one value; extra data makes it fail.
            ParcelUtils.enforceNoDataAvail(in);

            ((CameraMoveStartedDelegate) this).callback.connector.moving = true;

            out.writeNoException();
            return true;
        }
        return false;
    }
}
