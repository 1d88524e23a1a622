/*
 * Flattens a StationInfo into a list row, fixing its display name, open status and shown price
 * when the row is built.
 */
package app.places;

import placebase.Indexable;
import availability.PlaceAvailability;

public final class StationListItem extends Indexable {

    public final String displayName;
    public final String countryCode;
    public final ServiceSet services;
    public final OpeningStatus status;
    public final Integer price;
    public final boolean showsNextPrice;

    public StationListItem(StationInfo place, boolean showsNextPrice) {
        this.id = place.id;
        this.latitude = place.latitude;
        this.longitude = place.longitude;

        String name = place.name;
        String brand = place.brand;

        // An empty brand keeps the name as it is, and a brand with a name gives "brand name". A
        // brand without a name uses the city instead, so brand B with city C gives "B C", and the
        // brand alone is used when the city is empty too.
        if (brand == null || brand.length() == 0) {
        }
        else if (name == null || name.length() == 0) {
            name = place.city;
            if (name == null || name.length() == 0) {
                name = brand;
            }
            else {
                name = brand + " " + name;
            }
        }
        else {
            name = brand + " " + name;
        }

        this.displayName = name;
        this.countryCode = place.country;

        this.services = place.services;
        // The status is captured once, so the row does not follow the clock afterwards.
        this.status = place.getOpenStatus();
        PlaceAvailability availability = place.getFuelInfo();
        // showsNextPrice shows tomorrow's price; otherwise the effective price from the
        // availability is used.
        this.price = showsNextPrice ? availability.nextPrice : availability.getEffectivePrice();
        this.showsNextPrice = showsNextPrice;
    }
}
