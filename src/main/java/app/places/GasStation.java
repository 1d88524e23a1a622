/*
 * Builds a full station from its JSON object and answers questions about it: its title, its postal
 * address, its price per fuel, and whether fuel or a service is open right now. The constructor
 * fills every field once, turning the fuels array into a map from FuelType to FuelPrice and the
 * openingTimes array into OpeningHours entries, and it keeps the raw JSON text. getFuelInfo,
 * getFuelStatus and most cases of getServiceStatus end in getOpenStatus. That method takes the
 * first opening-hours entry for a category and compares today's ranges, in Amsterdam time, with
 * the current hhmm time. A category without hours falls back to the shop hours, the shop to the
 * fuel hours, and fuel to fixed default hours.
 */
package app.places;

import java.util.Calendar;
import java.util.EnumMap;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import placebase.Indexable;
import availability.PlaceAvailability;

public final class GasStation extends Indexable implements Station{

    public final String brand;
    public final String name;
    public final String address;
    public final String postalCode;
    public final String city;
    public final String country;
    public final String phoneNr;
    public final String comment;
    public final ServiceSet services;
    /**
     * Maps FuelType to FuelPrice and holds only the fuels listed in the JSON; getFuelInfo returns
     * null for any other key.
     */
    public final EnumMap fuels;
    /**
     * Empty rather than null when the JSON has no openingTimes array; getOpenStatus scans it in
     * order.
     */
    public final OpeningHours[] openingTimes;

    /**
     * The complete source object as JSON text.
     */
    public final String json;

    public GasStation(JSONObject json) throws JSONException {
        // id, latitude and longitude are fields inherited from Indexable; the constructor assigns
        // them directly.
        this.id = json.getInt("id");
        // optString yields an empty string when brand is missing, and getTitle treats that the
        // same as no brand.
        this.brand = json.optString("brand");
        this.name = json.getString("name");
        this.address = json.getString("address");
        this.postalCode = readOptionalString("postalCode", json);
        this.city = json.getString("city");
        this.country = readOptionalString("country", json);
        this.phoneNr = readOptionalString("phoneNr", json);
        this.comment = readOptionalString("comment", json);
        this.latitude = json.getDouble("lat");
        this.longitude = json.getDouble("lng");
        this.services = new ServiceSet(json.getJSONArray("services"));

        JSONArray jsonFuels = json.optJSONArray("fuels");
        EnumMap fuels;
        if (jsonFuels != null) {
            fuels = new EnumMap<>(FuelType.class);
            for (int i = 0, n = jsonFuels.length(); i < n; i++) {
                JSONObject fuel = jsonFuels.getJSONObject(i);
                // Keys are upper-cased with Locale.US so the result does not depend on the device
                // locale. A key that matches no FuelType constant makes valueOf throw
                // IllegalArgumentException and aborts construction, and a repeated key keeps the
                // later entry.
                fuels.put(FuelType.valueOf(fuel.getString("key").toUpperCase(Locale.US)), new FuelPrice(fuel));
            }
        }
        else {
            fuels = new EnumMap<>(FuelType.class);
        }
        this.fuels = fuels;

        JSONArray openingTimes = json.optJSONArray("openingTimes");
        if (openingTimes != null) {
            OpeningHours[] times = new OpeningHours[openingTimes.length()];
            for (int i = 0; i < times.length; i++) {
                times[i] = new OpeningHours(openingTimes.getJSONObject(i));
            }
            this.openingTimes = times;
        }
        else {
            this.openingTimes = new OpeningHours[0];
        }

        this.json = json.toString();
    }

    /**
     * Returns null when the key is missing or JSON null, and otherwise the value as text; an empty
     * string stays empty, which getFormattedAddress checks for separately.
     */
    public static String readOptionalString(String key, JSONObject json) {
        return json.isNull(key) ? null : json.optString(key);
    }

    @Override
    public final String getBrand() {
        return this.brand;
    }

    @Override
    public final String getFormattedAddress() {
        // The address goes on the first line, then the postal code and the city separated by two
        // spaces. For address "Main 1", postal code "1234AB", country "NL" and city "Town" the
        // result is "Main 1", a line break, then "1234 AB  Town".
        StringBuilder addressBuilder = new StringBuilder();
        addressBuilder.append(this.address);
        addressBuilder.append("\n");
        if (postalCode != null) {
            // Dutch postal codes are shown as "1234 AB"
            if (postalCode.length() == 6 && "NL".equals(this.country)) {
                addressBuilder.append(postalCode, 0, 4);
                addressBuilder.append(" ");
                addressBuilder.append(postalCode, 4, 6);
                addressBuilder.append("  ");
            }
            else if (postalCode.length() > 0) {
                addressBuilder.append(postalCode);
                addressBuilder.append("  ");
            }
        }
        addressBuilder.append(this.city);
        return addressBuilder.toString();
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final ServiceSet getServices() {
        return this.services;
    }

    @Override
    public final String getTitle() {
        // A null or empty brand gives just the name; otherwise brand and name are joined by a
        // space.
        return (brand == null || brand.length() == 0) ? this.name : (brand + " " + this.name);
    }

    public final PlaceAvailability getFuelInfo(FuelType fuelType) {

        // Returns null when the station has no entry for this fuel; otherwise it combines the
        // fuel's name and prices with the open state from getFuelStatus.
        FuelPrice fuel = (FuelPrice) this.fuels.get(fuelType);
        if (fuel == null) {
            return null;
        }

        return new PlaceAvailability(fuel.name, this.getFuelStatus(fuelType), fuel.price, fuel.nextPrice);
    }


    /**
     * Uses the first opening-times entry for which appliesTo(category) returns true.
     */
    public final OpeningStatus getOpenStatus(PlaceCategory category) {
        OpeningHours dayTimes = null;
        for (OpeningHours times : this.openingTimes) {
            if (times.appliesTo(category)) {
                dayTimes = times;
                break;
            }
        }

        if (dayTimes == null) {
            // without opening times: default hours for fuel, others fall back
            switch (category) {
                // Every path in the FUEL block returns, so execution never falls through into the
                // SHOP case.
                case FUEL:
                    int nowTime;
                    {
                        Calendar today = DutchTime.newAmsterdamCalendar();
                        // The time of day as an hhmm number, so that 14:05 becomes 1405 and
                        // compares directly with the range limits.
                        nowTime = today.get(Calendar.HOUR_OF_DAY) * 100 + today.get(Calendar.MINUTE);
                        // Default fuel hours are closed all Sunday, Saturday 10:00 to 16:00, and
                        // other days 08:00 to 20:00; the result is WILL_OPEN before opening and
                        // WONT_OPEN after closing.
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
                // The fallback chain ends only at FUEL or at a category that has times.
                case SHOP:
                    return getOpenStatus(PlaceCategory.FUEL);
                // Any other category without its own hours takes the shop status, so CARWASH, for
                // example, can end at the default fuel hours.
                default:
                    return getOpenStatus(PlaceCategory.SHOP);
            }
        }
        else {
            Calendar today = DutchTime.newAmsterdamCalendar();
            int nowTime = today.get(Calendar.HOUR_OF_DAY) * 100 + today.get(Calendar.MINUTE);

            // Finds today's Weekday by its Calendar day constant; that Weekday's ordinal indexes
            // the per-day arrays in payload.
            for (Weekday weekday : Weekday.values() ) {
                if (today.get(Calendar.DAY_OF_WEEK) == weekday.getCalendarDay()) {
                    // ranges hold pairs of opening and closing times as hhmm
                    int[] ranges = ((int[][]) dayTimes.payload)[weekday.ordinal()];
                    // A null entry means the category has no hours at all on that day.
                    if (ranges == null) {
                        return OpeningStatus.WONT_OPEN;
                    }
                    // Ranges must be sorted and of even length, and the first range not yet closed
                    // decides the result. With [800, 1200, 1300, 1800] at 1230 the first pair is
                    // over, and since 1230 < 1800 and 1230 < 1300 the result is WILL_OPEN.
                    for (int i = 0; i < ranges.length; i += 2) {
                        if (nowTime < ranges[i + 1]) {
                            if (nowTime < ranges[i]) return OpeningStatus.WILL_OPEN;
                            else return OpeningStatus.OPEN;
                        }
                    }
                    // The current time is past the last closing time of the day.
                    return OpeningStatus.WONT_OPEN;
                }
            }

            // Reached only if no Weekday maps to today's Calendar day.
            return OpeningStatus.WONT_OPEN;
        }

    }

    @Override
    public final OpeningStatus getServiceStatus(ServiceType serviceType) {
        // A highway station always counts as open.
        switch (serviceType) {
            case SHOP:
            case TRAILER:
            case WIFI:
                // Shop, trailer and wifi share the shop hours and their fallbacks, while an
                // unmanned station follows the fuel hours.
                return getOpenStatus(PlaceCategory.SHOP);
            case UNMANNED:
                return getOpenStatus(PlaceCategory.FUEL);
            case CARWASH:
                return getOpenStatus(PlaceCategory.CARWASH);
            case BAKERY:
                return getOpenStatus(PlaceCategory.BAKERY);
            case HIGHWAY:
                return OpeningStatus.OPEN;
            // Any other service throws.
            default:
                throw new NoSuchElementException("unknown service: " + serviceType);
        }
    }

    @Override
    public final OpeningStatus getFuelStatus(FuelType fuelType) {
        // When autogas has no hours of its own, getOpenStatus passes it to the shop hours and then
        // to the fuel hours; every other fuel uses the fuel hours directly.
        PlaceCategory category = (fuelType == FuelType.AUTOGAS) ? PlaceCategory.AUTOGAS : PlaceCategory.FUEL;
        return this.getOpenStatus(category);
    }
}
