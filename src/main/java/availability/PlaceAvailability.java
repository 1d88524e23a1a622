/*
 * Immutable fuel record whose two price fields feed three derived answers: whether a next price
 * exists, whether to show it beside today's, and which price applies now.
 */
package availability;

import app.places.OpeningStatus;

/**
 * Fuel info of a station: the fuel's name, the opening status for it, today's price and the
 * price from tomorrow (prices in thousandths of a euro, null when unknown).
 */
public final class PlaceAvailability {

    public final String label;
    public final OpeningStatus status;
    public final Integer price;
    public final Integer nextPrice;

    public PlaceAvailability(String label, OpeningStatus status, Integer price, Integer nextPrice) {
        this.label = label;
        this.status = status;
        this.price = price;
        this.nextPrice = nextPrice;
    }

    public final Integer getPrice() {
        return this.price;
    }

    /** True when a price from tomorrow is known. */
    public final boolean hasNextPrice() {
        return this.nextPrice != null;
    }

    /**
     * A price from tomorrow is there to show beside today's; when the station does not open again
     * today, getEffectivePrice already gives it.
     */
    public final boolean showsNextPrice() {
        // For example, with status WONT_OPEN and nextPrice 1949 this is false, because
        // getEffectivePrice already returns 1949 as the current price.
        return hasNextPrice() && this.status != OpeningStatus.WONT_OPEN;
    }

    /**
     * The price that applies when the station is next open: tomorrow's price when it does not open
     * again today and a next price is known, else today's price.
     */
    public final Integer getEffectivePrice() {
        // If nextPrice is null the method falls back to price even for WONT_OPEN, and price may
        // itself be null.
        if (this.status == OpeningStatus.WONT_OPEN && this.nextPrice != null) {
            return this.nextPrice;
        }
        return this.price;
    }
}
