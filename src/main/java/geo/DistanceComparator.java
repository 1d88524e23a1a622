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
    public Float distanceFrom(LatLng2 latLng2) {

        HashMap cache = (HashMap) this.data;

        Float f = (Float) cache.get(latLng2);

        if (f == null) {

            LocationPoint point = (LocationPoint) this.data2;

            float[] floatArr = new float[1];

            double latitude = point.latitude;
            double longitude = point.longitude;

            Location.distanceBetween(latLng2.getLatitude() ,latLng2.getLongitude(), latitude, longitude, floatArr);

            f = floatArr[0];

            cache.put(latLng2,f);
        }

        return f;
    }

    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                LatLng2 latLng2 = (LatLng2) obj;
                LatLng2 latLng22 = (LatLng2) obj2;
                // The same reference compares equal without computing a distance.
                if (latLng2 == latLng22) {
                    return 0;
                }
                return distanceFrom(latLng2).compareTo(distanceFrom(latLng22));
            default:
                InterpreterValue left = (InterpreterValue) obj;
                InterpreterValue right = (InterpreterValue) obj2;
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
