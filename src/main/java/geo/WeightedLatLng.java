/*
 * Stores a point as weighted coordinates and divides by the weight to read latitude and longitude
 * back, so the weight must be non-zero.
 */
package geo;

// Coordinates are stored multiplied by the weight.
public final class WeightedLatLng implements LatLng2 {

    public int weight;
    public double scaledLatitude;
    public double scaledLongitude;

    public WeightedLatLng(double latitude, double longitude, int weight) {

        // Example: latitude 10, longitude 20 and weight 3 store 30 and 60; getLatitude then
        // returns 30 / 3 = 10.
        this.scaledLatitude = latitude * weight;
        this.scaledLongitude = longitude * weight;
        this.weight = weight;
    }

    public double getLatitude() {
        return this.scaledLatitude / this.weight;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WeightedLatLng.class != obj.getClass()) {
            return false;
        }
        WeightedLatLng other = (WeightedLatLng) obj;
        // Compares the weight and the scaled values bitwise, so the same position with weights 2
        // and 3 is not equal.
        if (this.weight != other.weight || Double.doubleToLongBits(this.scaledLatitude) != Double.doubleToLongBits(other.scaledLatitude) || Double.doubleToLongBits(this.scaledLongitude) != Double.doubleToLongBits(other.scaledLongitude)) {
            return false;
        }
        return true;
    }

    public double getLongitude() {
        return this.scaledLongitude / this.weight;
    }

    public int hashCode() {

        long latitudeBits = Double.doubleToLongBits(this.scaledLatitude);
        long longitudeBits = Double.doubleToLongBits(this.scaledLongitude);
        // Combines the weight and both scaled coordinates with multiplier 67, using the same
        // fields as equals.
        return (((this.weight * 67) + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 67) + ((int) (longitudeBits ^ (longitudeBits >>> 32)));
    }
}
