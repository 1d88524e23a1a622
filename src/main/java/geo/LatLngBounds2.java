package geo;

public final class LatLngBounds2 {

    public static final LatLngBounds2 WORLD = new LatLngBounds2(-90.0d, -180.0d, 90.0d, 180.0d);

    public static final LatLngBounds2 EMPTY = new LatLngBounds2(0.0d, 0.0d, 0.0d, 0.0d);

    public final double north;
    public final double east;
    public final double south;
    public final double west;

    /**
     * Argument order is south, west, north, east. West greater than east means the box crosses the
     * antimeridian.
     */
    public LatLngBounds2(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    public static LatLngBounds2 fromCenterAndSpan(double lat, double lng, double latSpan, double lngSpan) {

        // Latitude is clamped to [-90, 90] rather than wrapped. Spans are half-widths measured
        // from the center.
        double north = Math.min(90, lat + latSpan);
        double south = Math.max(-90, lat - latSpan);

        // A half-span of 180 or more covers every longitude.
        if (lngSpan >= 180) {
            return new LatLngBounds2(south, -180, north, 180);
        }

        // Longitudes past the antimeridian wrap around.
        double east = lng + lngSpan;

        // Example: lng 170, span 20 gives east 190, stored as -170, with west 150, so the box
        // crosses the antimeridian.
        if (east > 180) {
            east -= 360;
        }

        double west = lng - lngSpan;

        // Exactly -180 becomes 180: lng -100, span 80 gives west 180, east -20.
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

        // A crossing box matches longitudes on either side of the antimeridian.
        return (this.west <= lng) || (lng <= this.east);
    }

    public LatLngBounds2 scale(double d) {

        double north = this.north;
        double south = this.south;
        double west = this.west;

        double centerLat = (north + south) / 2;
        // Example: west 175, east -165 gives span 20 and center 185, wrapped to -175.
        double centerLng = west + (getLongitudeSpan() / 2);

        if (centerLng > 180) {
            centerLng -= 360;
        }

        // d scales the full height and width; halving turns them into the half-spans
        // fromCenterAndSpan expects, so d = 2 doubles each side.
        return fromCenterAndSpan(centerLat, centerLng, ((north - south) * d) / 2, (d * getLongitudeSpan()) / 2);
    }

    public double getLongitudeSpan() {

        double d = this.east - this.west;

        if (d >= 0) {
            return d;
        }

        // Example: west 170, east -170 gives -340 + 360 = 20.
        return d + 360;
    }

    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || LatLngBounds2.class != obj.getClass()) {
            return false;
        }

        LatLngBounds2 latLngBounds2 = (LatLngBounds2) obj;

        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, matching the
        // doubleToLongBits hash.
        if (Double.compare(latLngBounds2.south, this.south) != 0) {
            return false;
        }

        if (Double.compare(latLngBounds2.west, this.west) != 0) {
            return false;
        }

        if (Double.compare(latLngBounds2.north, this.north) != 0) {
            return false;
        }

        return Double.compare(latLngBounds2.east, this.east) == 0;
    }

    public int hashCode() {

        long doubleToLongBits = Double.doubleToLongBits(this.south);
        long doubleToLongBits2 = Double.doubleToLongBits(this.west);
        long doubleToLongBits3 = Double.doubleToLongBits(this.north);
        long doubleToLongBits4 = Double.doubleToLongBits(this.east);

        return (((((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31) + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)));
    }

    public String toString() {
        return "[" + this.south + "," + this.west + "]-[" + this.north + "," + this.east + "]";
    }
}
