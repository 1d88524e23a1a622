/*
 * Centres the map once on the user's position. run uses the controller's last fix at once;
 * otherwise it parks itself as the controller's pendingCallback so that a later fix can be handed
 * to accept.
 */
package app.map;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.callback.LocationConsumer;

/**
 * A posted step chosen by kind.
 * kind 2: centre the map on the user once: at the last fix if there is one, otherwise at the
 * first fix that arrives.
 */
public final class CenterOnLocationAction implements Runnable, LocationConsumer {
    public final MapController controller;

    public CenterOnLocationAction(int kind, Object controller) {
        // The cast fails at construction if controller is not a MapController.
        this.controller = (MapController) controller;
    }

    @Override
    public final void run() {
        if (controller.lastLocation != null) {
            accept(controller.lastLocation);
        } else {
            // Setting pendingCallback replaces any step that was already waiting there.
            controller.pendingCallback = this;
        }
    }

    /** kind 2: the fix to centre on. */
    @Override
    public final void accept(Location location) {
        controller.moveToLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
    }
}
