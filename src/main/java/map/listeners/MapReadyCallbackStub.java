/*
 * Receives the map-ready binder call. It turns the incoming binder into a GoogleMapProxy, wraps
 * that in a GoogleMap, and hands it to onMapReady of the callback held by the MapReadyDelegate
 * this stub casts itself to.
 */
package map.listeners;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;
import com.google.android.gms.maps.MapReadyDelegate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.internal.maps.ParcelUtils;

/**
 * Карта готова к работе
 **/
public abstract class MapReadyCallbackStub extends BaseStub {

    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        if (code == 1) {
            IBinder binder = in.readStrongBinder();
            GoogleMapProxy map;
            // A null binder still reaches onMapReady, as a GoogleMap wrapping a null proxy.
            if (binder == null) {
                map = null;
            } else {
                // локальный объект используется напрямую, иначе создаётся прокси
                IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                // queryLocalInterface returns an object only when the binder lives in this
                // process. Anything that is not a GoogleMapProxy gets wrapped in a new proxy.
                map = local instanceof GoogleMapProxy ? (GoogleMapProxy) local : new GoogleMapProxy(binder);
            }
            // The end-of-data check comes only after the binder, matching the parcel order.
            ParcelUtils.enforceNoDataAvail(in);

            ((MapReadyDelegate) this).callback.onMapReady(new GoogleMap(map));

            out.writeNoException();
            return true;
        }
        return false;
    }
}
