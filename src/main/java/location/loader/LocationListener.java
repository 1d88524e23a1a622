package location.loader;

import android.location.Location;

/**
 * Each loader owns one instance, and every request and e pass that same object.
 */
public final class LocationListener implements com.google.android.gms.location.LocationListener {
    public final GmsLocationLoader owner;

    public LocationListener(GmsLocationLoader owner) {
        this.owner = owner;
    }

    /**
     * Keeps the fix for a later start of the loader and delivers it now.
     */
    @Override
    public final void onLocationChanged(Location location) {
        owner.lastLocation = location;
        owner.deliverResult(location);
    }
}
