/*
 * Single-method callback that hands on one location fix, as the map's pending centring step does.
 */
package app.callback;

import android.location.Location;

/**
 * Takes one location fix.
 */
public interface LocationConsumer {
    void accept(Location location);
}
