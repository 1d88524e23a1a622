package geo;

import android.location.Location;

import availability.PlaceAvailability;

import com.google.android.gms.internal.measurement.InterpreterFunction;
import com.google.android.gms.internal.measurement.InterpreterValue;
import com.google.android.gms.internal.measurement.InterpreterNumbers;
import com.google.android.gms.internal.measurement.UndefinedValue;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

// Mode 0 orders points by their distance from a location, caching each distance;
// mode 1 orders values, optionally through a comparison function.
public final class DistanceComparator implements Comparator {

    public final int mode;
    public final Object data2;
    public final Object data;

    /**
     * Mode 1; function may be null, in which case values compare by getString().
     */
    public DistanceComparator(InterpreterFunction function, PlaceAvailability placeAvailability) {

        this.mode = 1;

        this.data = function;

        this.data2 = placeAvailability;
    }

    /**
     * Mode 0; data holds the per-point distance cache and data2 the origin.
     */
    public DistanceComparator(LocationPoint locationPoint) {

        this.mode = 0;

        this.data2 = locationPoint;

        this.data = new HashMap();
    }

    /**
     * Meters from Location.distanceBetween, cached by the point's equals and hashCode so each
     * point is measured once per comparator.
     */
    public Float distanceFrom(LatLng2 point) {

        HashMap cache = (HashMap) this.data;

        Float distance = (Float) cache.get(point);

        if (distance == null) {

            LocationPoint origin = (LocationPoint) this.data2;

            float[] results = new float[1];

            double latitude = origin.latitude;
            double longitude = origin.longitude;

            Location.distanceBetween(point.getLatitude() ,point.getLongitude(), latitude, longitude, results);

            distance = results[0];

            cache.put(point,distance);
        }

        return distance;
    }

    public final int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                LatLng2 first = (LatLng2) o1;
                LatLng2 second = (LatLng2) o2;
                // The same reference compares equal without computing a distance.
                if (first == second) {
                    return 0;
                }
                return distanceFrom(first).compareTo(distanceFrom(second));
            default:
                InterpreterValue left = (InterpreterValue) o1;
                InterpreterValue right = (InterpreterValue) o2;
                InterpreterFunction function = (InterpreterFunction) this.data;
                PlaceAvailability placeAvailability = (PlaceAvailability) this.data2;
                // Undefined values sort after all other values, and two of them compare equal.
                if (left instanceof UndefinedValue) {
                    return !(right instanceof UndefinedValue) ? 1 : 0;
                }
                if (right instanceof UndefinedValue) {
                    return -1;
                }
                if (function == null) {
                    return left.getString().compareTo(right.getString());
                }
                // The function receives the pair in left, right order; the result of
                // toIntegerOrInfinity is cast to int for the comparison.
                return (int) InterpreterNumbers.toIntegerOrInfinity(function.call(placeAvailability, Arrays.asList(new InterpreterValue[]{left, right})).getNumber().doubleValue());
        }

    }
}
