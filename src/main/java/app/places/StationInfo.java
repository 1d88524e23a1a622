/*
 * Holds the summary data of one station: its location, brand, a single fuel with its price and
 * next price, its services, and one flat list of opening ranges. getOpenStatus works out the open
 * state from those ranges, and each status method returns it whatever fuel or service is asked
 * for. The shared PlaceContext supplies the country average prices for getPriceLevel and
 * getReferencePrice. Both the context and the live open state feed into equals and hashCode.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import placebase.Indexable;
import availability.PlaceAvailability;

public final class StationInfo extends Indexable implements Station {

    public final String brand;
    public final String name;
    public final String city;
    public final String country;

    public final ServiceSet services;
    /**
     * Flat hhmm pairs such as [700, 2200], or null when the JSON has no hours array.
     */
    public final int[] hours;
    public final String fuelName;
    /**
     * price and nextPrice are not final and can be changed after construction.
     */
    public Integer price;
    public Integer nextPrice;
    public final PlaceContext context;

    public StationInfo(JSONObject json, PlaceContext context) throws JSONException {
        this.context = context;
        this.id = json.getInt("id");
        this.brand = json.getString("brand");
        this.name = json.getString("name");
        this.city = json.getString("city");
        this.country = json.getString("country");
        this.latitude = json.getDouble("lat");
        this.longitude = json.getDouble("lng");

        JSONObject fuel = json.optJSONObject("fuel");
        // optString with a null default gives null for a missing name, and each price is null when
        // the fuel object or its value is missing or JSON null.
        this.fuelName = fuel == null ? null : fuel.optString("name", null);
        this.price = (fuel == null || fuel.isNull("price")) ? null : fuel.getInt("price");
        this.nextPrice = (fuel == null || fuel.isNull("nextPrice")) ? null : fuel.getInt("nextPrice");
        // optJSONArray yields null when services is missing, and that null is passed to ServiceSet
        // unchanged.
        this.services = new ServiceSet(json.optJSONArray("services"));

        JSONArray times = json.optJSONArray("hours");
        int[] hours = null;
        if (times != null) {
            hours = new int[times.length()];
            for (int n = 0; n < hours.length; n++) {
                hours[n] = times.getInt(n);
            }
        }
        this.hours = hours;
    }
    
    @Override
    public final String getBrand() {
        return this.brand;
    }

    @Override
    public final String getFormattedAddress() {
        // Only the city is returned, because this summary has no street or postal code.
        return this.city;
    }

    public final PlaceAvailability getFuelInfo() {
        // The status comes from the single set of hours and does not depend on the fuel.
        return new PlaceAvailability(this.fuelName, this.getOpenStatus(), this.price, this.nextPrice);
    }

    @Override
    public final ServiceSet getServices() {
        return this.services;
    }

    @Override
    public final String getTitle() {
        return (brand == null || brand.length() == 0) ? this.name : (brand + " " + this.name);
    }

    public final OpeningStatus getOpenStatus() {
        Calendar today = DutchTime.newAmsterdamCalendar();
        int nowTime = today.get(Calendar.HOUR_OF_DAY) * 100 + today.get(Calendar.MINUTE);
        // The defaults match GasStation's fuel fallback: closed on Sunday, Saturday 10:00 to
        // 16:00, and other days 08:00 to 20:00.
        if (hours == null) {
            // no hours known: assume default opening hours
            switch (today.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return OpeningStatus.WONT_OPEN;
                case Calendar.SATURDAY:
                    if (nowTime < 1000) return OpeningStatus.WILL_OPEN;
                    if (nowTime < 1600) return OpeningStatus.OPEN;
                    else return OpeningStatus.WONT_OPEN;
                default:
                    if (nowTime < 800) return OpeningStatus.WILL_OPEN;
                    if (nowTime < 2000) return OpeningStatus.OPEN;
                    else return OpeningStatus.WONT_OPEN;
            }
        }
        // hours holds pairs of opening and closing times as hhmm
        for (int n = 0; n < hours.length; n += 2) {
            if (nowTime < hours[n + 1]) {
                return nowTime < hours[n] ? OpeningStatus.WILL_OPEN : OpeningStatus.OPEN;
            }
        }
        return OpeningStatus.WONT_OPEN;
    }

    @Override
    public final String toString() {
        return "DLPlaceInfo/" + this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only if Indexable's equality holds, the contexts match and both report the same
        // open state now; since that state follows the clock, equality and hashCode can change
        // between calls.
        if (!super.equals(obj)) return false;
        StationInfo other = (StationInfo) obj;
        if (!Objects.equals(this.context, other.context)) return false;
        if (this.getOpenStatus() != other.getOpenStatus()) return false;
        return true;
    }

    public final PriceLevel getPriceLevel() {
        Intrinsics.checkNotNullExpressionValue(country, "country");
        // Uses the station's country as the key, so country "NL" with averages {NL=1900} gives
        // PriceLevel("NL", 1900), and a country not in the map gives null.
        Integer price = (Integer)context.averagePrices.get(country);
        return price == null ? null : new PriceLevel(country, price);
    }

    /** The country's average price, or null when the context has none. */
    public final Integer getReferencePrice() {
        PriceLevel level = this.getPriceLevel();
        return level == null ? null : level.averagePrice;
    }

    @Override
    public final int hashCode() {
        // Mixes in the id, the context and the current open state; the context must not be null
        // here.
        return 31 + this.id + 37 * this.context.hashCode() + this.getOpenStatus().hashCode();
    }

    @Override
    public final OpeningStatus getServiceStatus(ServiceType serviceType) {
        // The summary has only one set of hours, so the service and fuel arguments are ignored.
        return this.getOpenStatus();
    }

    @Override
    public final OpeningStatus getFuelStatus(FuelType fuelType) {
        return this.getOpenStatus();
    }
}
