package app.places;

import geo.LatLng2;

import java.util.EnumMap;

/**
 * Only id is fixed at construction; comment, userName and userLocation can be reassigned later.
 */
public final class StationRecord {

    public final int id;

    public String comment;
    public String userName;
    public LatLng2 userLocation;

    public final EnumMap fuelsSold = new EnumMap<>(FuelType.class);
    public final EnumMap fuelPrices = new EnumMap<>(FuelType.class);
    public final EnumMap services = new EnumMap<>(ServiceType.class);

    public StationRecord(int id) {
        this.id = id;
    }
}
