/*
 * Mutable base for places, holding an int id and coordinates and exposing them through LatLng2.
 */
package placebase;

import geo.LatLng2;

/**
 * A place with a server id and a position; base of the station classes.
 */
public abstract class Indexable implements LatLng2 {

    public int id;
    public double latitude;
    public double longitude;

    public int getId() {
        return this.id;
    }

    @Override
    public final double getLatitude() {
        return this.latitude;
    }

    @Override
    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The classes must match exactly, so instances of two different subclasses are never
        // equal, even with the same id and position.
        if (obj == null || obj.getClass() != getClass()) return false;
        Indexable other = (Indexable) obj;
        return this.id == other.id && this.latitude == other.latitude && this.longitude == other.longitude;
    }

    @Override
    public int hashCode() {
        // Hashing on id alone stays consistent with equals, which requires equal ids.
        return this.id;
    }
}
