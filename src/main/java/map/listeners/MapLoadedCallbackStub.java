/*
 * Handles the map-loaded binder call by setting the connector's loaded flag, reached through the
 * MapLoadedDelegate this stub casts itself to.
 */
package map.listeners;

import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;
import com.google.android.gms.maps.MapLoadedDelegate;

/**
 * Карта загружена
 **/
public abstract class MapLoadedCallbackStub extends BaseStub {

    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        // Marks the map loaded. Nothing is read from the parcel.
        if (code == 1) {
            ((MapLoadedDelegate) this).callback.connector.loaded = true;

            out.writeNoException();
            return true;
        }
        // Other codes return false and leave the reply untouched.
        return false;
    }
}
