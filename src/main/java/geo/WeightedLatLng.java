package geo;

// Coordinates are stored multiplied by the weight.
public final class WeightedLatLng implements LatLng2 {

    /**
     * Changing weight without rescaling the stored coordinates changes what the getters return.
     */
    public int weight;
    public double scaledLatitude;
    public double scaledLongitude;

    /**
     * Example: (10, 20, weight 3) stores 30 and 60, and getLatitude returns 10. Weight 0 stores
     * zeros and the getters return NaN from 0/0.
     */
    public WeightedLatLng(double latitude, double longitude, int weight) {

        double d3 = weight;
        Double.isNaN(d3);
        this.scaledLatitude = latitude * d3;
        Double.isNaN(d3);
        this.scaledLongitude = longitude * d3;
        this.weight = weight;
    }

    public double getLatitude() {

        double d = this.scaledLatitude;
        double d2 = this.weight;
        Double.isNaN(d2);
        return d / d2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WeightedLatLng.class != obj.getClass()) {
            return false;
        }
        WeightedLatLng weightedLatLng = (WeightedLatLng) obj;
        // Compares weight and scaled values, so equal coordinates with different weights are
        // unequal.
        if (this.weight != weightedLatLng.weight || Double.doubleToLongBits(this.scaledLatitude) != Double.doubleToLongBits(weightedLatLng.scaledLatitude) || Double.doubleToLongBits(this.scaledLongitude) != Double.doubleToLongBits(weightedLatLng.scaledLongitude)) {
            return false;
        }
        return true;
    }

    public double getLongitude() {

        double d = this.scaledLongitude;
        double d2 = this.weight;
        Double.isNaN(d2);
        return d / d2;
    }

    public int hashCode() {

        int weight = this.weight;
        double d = this.scaledLatitude;
        double d2 = this.scaledLongitude;
        long doubleToLongBits = Double.doubleToLongBits(d);
        long doubleToLongBits2 = Double.doubleToLongBits(d2);
        // Built from the same fields equals compares.
        return (((weight * 67) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 67) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }
}
