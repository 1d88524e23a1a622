package app.location;

import android.location.Location;

import app.concurrent.ViewModelFactory;

/**
 * A screen that receives the device location through a LocationHelper: the helper runs the loader
 * this screen makes and hands each fix or error back.
 */
public interface LocationAware {
    void onLocationChanged(Location location);

    void onError(Exception error);

    ViewModelFactory createViewModelFactory();
}
