/*
 * Represents a latitude/longitude rectangle that may cross the antimeridian, which shows as west
 * being greater than east. fromCenterAndSpan builds one from a center and half-spans, clamping
 * latitude and wrapping longitude. contains and getLongitudeSpan both handle the wrapped case, and
 * scale combines them to resize a box around its center.
 */
package geo;

public final class LatLngBounds2 {

    public static final LatLngBounds2 WORLD = new LatLngBounds2(-90.0d, -180.0d, 90.0d, 180.0d);

    public static final LatLngBounds2 EMPTY = new LatLngBounds2(0.0d, 0.0d, 0.0d, 0.0d);

    public final double north;
    public final double east;
    public final double south;
    public final double west;

    /**
     * Arguments run south, west, north, east, unlike the field order.
     */
    public LatLngBounds2(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    /**
     * Example: lat 10, lng 170, half-spans 5 and 20 give south 5, north 15, west 150 and east 190
     * - 360 = -170.
     */
    public static LatLngBounds2 fromCenterAndSpan(double lat, double lng, double latSpan, double lngSpan) {

        double north = Math.min(90, lat + latSpan);
        double south = Math.max(-90, lat - latSpan);

        // A half-span of 180 or more covers every longitude, so the box takes the full width.
        if (lngSpan >= 180) {
            return new LatLngBounds2(south, -180, north, 180);
        }

        // Longitudes past the antimeridian wrap around.
        double east = lng + lngSpan;

        if (east > 180) {
            east -= 360;
        }

        double west = lng - lngSpan;

        // A west of exactly -180 also becomes 180.
        if (west <= -180) {
            west += 360;
        }

        return new LatLngBounds2(south, west, north, east);
    }

    public boolean contains(double lat, double lng) {

        if ((lat < this.south) || (lat > this.north)) {
            return false;
        }

        if (this.west <= this.east) {
            return (this.west <= lng) && (lng <= this.east);
        }

        // Wrapped box: with west 150 and east -170, longitudes 175 and -175 are inside while 0 is
        // not.
        return (this.west <= lng) || (lng <= this.east);
    }

    public LatLngBounds2 scale(double factor) {

        double centerLat = (north + south) / 2;
        // Using getLongitudeSpan keeps the center right for wrapped boxes: west 150 and east -170
        // give span 40 and center 170.
        double centerLng = west + (getLongitudeSpan() / 2);

        if (centerLng > 180) {
            centerLng -= 360;
        }

        // factor scales the full height and width; halving turns them into the half-spans
        // fromCenterAndSpan expects, so factor = 2 doubles each side.
        return fromCenterAndSpan(centerLat, centerLng, ((north - south) * factor) / 2, (factor * getLongitudeSpan()) / 2);
    }

    public double getLongitudeSpan() {

        // Negative differences add 360, so west 150 and east -170 give -320 + 360 = 40.
        double span = this.east - this.west;

        if (span >= 0) {
            return span;
        }

        return span + 360;
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || LatLngBounds2.class != obj.getClass()) {
            return false;
        }

        LatLngBounds2 other = (LatLngBounds2) obj;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit-based hashCode.
        if (Double.compare(other.south, this.south) != 0) {
            return false;
        }

        if (Double.compare(other.west, this.west) != 0) {
            return false;
        }

        if (Double.compare(other.north, this.north) != 0) {
            return false;
        }

        return Double.compare(other.east, this.east) == 0;
    }

    public int hashCode() {

        long southBits = Double.doubleToLongBits(this.south);
        long westBits = Double.doubleToLongBits(this.west);
        long northBits = Double.doubleToLongBits(this.north);
        long eastBits = Double.doubleToLongBits(this.east);

        return (((((((int) (southBits ^ (southBits >>> 32))) * 31) + ((int) (westBits ^ (westBits >>> 32)))) * 31) + ((int) (northBits ^ (northBits >>> 32)))) * 31) + ((int) (eastBits ^ (eastBits >>> 32)));
    }

    public String toString() {
        return "[" + this.south + "," + this.west + "]-[" + this.north + "," + this.east + "]";
    }
}
