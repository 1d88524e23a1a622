/*
 * Holds a Location's latitude and longitude, read once at construction, and serves as its own
 * LatLng2. distanceTo rounds the distanceBetween result in meters to the nearest whole number.
 * comparator returns a new DistanceComparator on each call, so each comparator keeps its own
 * distance cache.
 */
package geo;

import android.location.Location;

import java.util.Comparator;

public final class LocationPoint implements Spatial, LatLng2 {
    public final double latitude;
    public final double longitude;

    public LocationPoint(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public double getLatitude() {
        return this.latitude;
    }

    public boolean isValid() {
        return true;
    }

    public Comparator comparator() {
        return new DistanceComparator(this);
    }

    public double getLongitude() {
        return this.longitude;
    }

    public Integer distanceTo(LatLng2 latLng) {
        float[] result = new float[1];
        double latitude = latLng.getLatitude();
        double longitude = latLng.getLongitude();
        Location.distanceBetween(latitude, longitude, this.latitude, this.longitude, result);
        // Math.round of a float gives an int, which is boxed here as an Integer.
        return Math.round(result[0]);
    }

    public LatLng2 toLatLng() {
        return this;
    }

    public String toString() {
        return "Location<" + this.latitude + "," + this.longitude + ">";
    }
}
