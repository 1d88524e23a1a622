package map.listeners;

import android.os.Parcel;

import binder.BinderStub;
import delegates.CameraMoveStartedDelegate;
import wrapper.ParcelUtils;

/**
 * Изменение состояние камеры - начало перемещения камеры
 **/
public abstract class CameraMoveStartedListenerStub extends BinderStub {

    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        if (code == 1) {
            // причина начала перемещения не используется
            in.readInt();
            ParcelUtils.skipHeader(in);

            ((CameraMoveStartedDelegate) this).callback.connector.moving = true;

            out.writeNoException();
            return true;
        }
        return false;
    }
}
