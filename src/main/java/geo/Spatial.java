/*
 * Describes points that measure distance to a LatLng2, convert to one and supply a comparator;
 * ZERO_COMPARATOR treats every pair as equal.
 */
package geo;

import fonts.provider.SortComparator;

import handlers.IndexedHandler;

import java.util.Comparator;

public interface Spatial {
    IndexedHandler UNKNOWN = new IndexedHandler(22, null);

    Integer distanceTo(LatLng2 latLng);

    boolean isValid();

    LatLng2 toLatLng();

    Comparator comparator();

    SortComparator ZERO_COMPARATOR = new SortComparator(2);
}
