/*
 * A Spatial with no position: distances and coordinates are null, isValid is false, and comparator
 * returns Spatial.ZERO_COMPARATOR. The constructor ignores both arguments.
 */
package handlers;

import java.util.Comparator;

import geo.LatLng2;
import geo.Spatial;

/**
 * The position before any fix (Spatial.UNKNOWN): not valid, no distances, and a
 * comparator that keeps the given order.
 */
public final class IndexedHandler implements Spatial {
    public IndexedHandler(int kind, Object data) {
    }

    @Override
    public Integer distanceTo(LatLng2 latLng) {
        return null;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public LatLng2 toLatLng() {
        return null;
    }

    @Override
    public Comparator comparator() {
        return Spatial.ZERO_COMPARATOR;
    }

    @Override
    public String toString() {
        return "Location<none>";
    }
}
