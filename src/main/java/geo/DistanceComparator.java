package geo;

import android.location.Location;

import availability.PlaceAvailability;

import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.r;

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
     * Mode 1; function may be null, in which case values compare by f().
     */
    public DistanceComparator(h_2 function, PlaceAvailability placeAvailability) {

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
                n_2 left = (n_2) obj;
                n_2 right = (n_2) obj2;
                h_2 function = (h_2) this.data;
                PlaceAvailability placeAvailability = (PlaceAvailability) this.data2;
                // Instances of r sort after all other values, and two of them compare equal.
                if (left instanceof r) {
                    return !(right instanceof r) ? 1 : 0;
                }
                if (right instanceof r) {
                    return -1;
                }
                if (function == null) {
                    return left.f().compareTo(right.f());
                }
                // The function receives the pair in left, right order; the result of q5_2.a is
                // cast to int for the comparison.
                return (int) q5_2.a(function.a(placeAvailability, Arrays.asList(new n_2[]{left, right})).e().doubleValue());
        }

    }
}
