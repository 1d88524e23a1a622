/*
 * Value object holding average prices that StationInfo looks up by country code, compared and
 * hashed by its map.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PlaceContext {
    public final Map averagePrices;

    public PlaceContext(Map averagePrices) {
        this.averagePrices = averagePrices;
    }

    @Override
    public final String toString() {
        return "DLPlaceContext(averagePrices=" + this.averagePrices + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlaceContext)) return false;
        PlaceContext other = (PlaceContext) obj;
        // areEqual accepts nulls, but hashCode dereferences the map, so the map must not be null.
        if (!Intrinsics.areEqual(this.averagePrices, other.averagePrices)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.averagePrices.hashCode();
    }
}
