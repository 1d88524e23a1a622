/*
 * LocationHelper calls createLocationLoader each time its loader is created or restarted, and
 * passes only non-null results to onLocationChanged.
 */
package app.location;

import android.location.Location;

import androidx.loader.content.Loader;

/**
 * A screen that receives the device location through a LocationHelper: the helper runs the loader
 * this screen makes and hands each fix or error back.
 */
public interface LocationAware {
    void onLocationChanged(Location location);

    void onError(Exception error);

    Loader createLocationLoader();
}
