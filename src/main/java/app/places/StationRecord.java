package app.places;

import geo.LatLng2;

import java.util.EnumMap;

/**
 * Only id is fixed at construction; label, subtitle and details can be reassigned later.
 */
public final class StationRecord {

    public final int id;

    public String label;
    public String subtitle;
    public LatLng2 details;

    public final EnumMap fuelTypeValues = new EnumMap<>(FuelType.class);
    public final EnumMap fuelTypeFlags = new EnumMap<>(FuelType.class);
    public final EnumMap serviceValues = new EnumMap<>(ServiceType.class);

    public StationRecord(int id) {
        this.id = id;
    }
}
