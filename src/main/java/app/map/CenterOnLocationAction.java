package app.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.callback.LocationConsumer;
import app.map.MapController;

/**
 * A posted step chosen by kind.
 * kind 2: centre the map on the user once: at the last fix if there is one, otherwise at the
 * first fix that arrives (obj is the map presenter).
 */
public final class CenterOnLocationAction implements Runnable, LocationConsumer {
    public final Object obj;

    public CenterOnLocationAction(int kind, Object obj) {
        this.obj = obj;
    }

    @Override
    public final void run() {
        MapController controller = (MapController) obj;
        if (controller.lastLocation != null) {
            accept(controller.lastLocation);
        } else {
            controller.pendingCallback = this;
        }
    }

    /** kind 2: the fix to centre on. */
    @Override
    public final void accept(Location location) {
        ((MapController) obj).moveToLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
    }
}
