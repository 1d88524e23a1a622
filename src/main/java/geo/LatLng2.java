/*
 * Gives read access to a point's latitude and longitude.
 */
package geo;

public interface LatLng2 {
    double getLatitude();

    double getLongitude();
}
