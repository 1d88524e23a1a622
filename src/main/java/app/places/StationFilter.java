/*
 * Enumerates the filter options for fuels, services and brands, each with a code and tag pair and
 * display resources. Three shorter constructors chain to the five-argument one. A fuel gets code
 * "fuel" and its lowercase FuelType name as tag, a service gets its key as code and "true" as tag,
 * and a brand gets code "brand" and the brand name as tag. Static sets group the constants, and
 * findFuelType turns a chosen set of filters back into a FuelType.
 */
package app.places;

import com.elneto.dl_tankservice.R;

import criteria.FilterType;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;

public enum StationFilter implements FilterType {

    /**
     * A title or subtitle of 0 means no resource, since Android never assigns 0 as a resource id.
     */
    FUEL_EURO95(FuelType.EURO95, R.string.filter_fuel_euro95, 0),
    FUEL_EURO98(FuelType.EURO98, R.string.filter_fuel_euro98, R.string.filter_fuel_euro98_subtitle),
    FUEL_DIESEL(FuelType.DIESEL, R.string.filter_fuel_diesel, 0),
    FUEL_DIESEL_SPECIAL(FuelType.DIESEL_SPECIAL, R.string.filter_fuel_diesel_special, R.string.filter_fuel_diesel_special_subtitle),
    FUEL_AUTOGAS(FuelType.AUTOGAS, R.string.filter_fuel_autogas, 0),
    FUEL_CNG(FuelType.CNG, R.string.filter_fuel_cng, R.string.filter_fuel_cng_subtitle),

    SERVICE_SHOP("shop", R.string.service_shop, 0, R.drawable.icon_shop_filter),
    SERVICE_UNMANNED("unmanned", R.string.service_unmanned, R.string.service_unmanned_subtitle, R.drawable.icon_unmanned_filter),
    SERVICE_BAKERY("bakery", R.string.service_bakery, 0, R.drawable.icon_bakery_filter),
    SERVICE_CARWASH("carwash", R.string.service_carwash, 0, R.drawable.icon_carwash_filter),
    SERVICE_TRAILER("trailer", R.string.service_trailer, 0, R.drawable.icon_trailer_filter),
    SERVICE_HIGHWAY("highway", R.string.service_highway, 0, R.drawable.icon_highway_filter),
    SERVICE_WIFI("wifi", R.string.service_wifi, 0, R.drawable.icon_wifi_filter),
    SERVICE_GAS247("gas247", R.string.service_gas247, 0, R.drawable.icon_gas247_filter),

    /**
     * Brand filters have no title or subtitle resource and reuse the fuel-pump icon; their tag is
     * the brand text exactly as written.
     */
    BRAND_ARGOS("Argos"),
    BRAND_AVIA("AVIA"),
    BRAND_BP("BP"),
    BRAND_ESSO("Esso"),
    BRAND_FIREZONE("Firezone"),
    BRAND_GULF("Gulf"),
    BRAND_HAAN("Haan"),
    BRAND_LUKOIL("Lukoil"),
    BRAND_OK("OK"),
    BRAND_SHELL("Shell"),
    BRAND_TAMOIL("Tamoil"),
    BRAND_TANGO("Tango"),
    BRAND_TEXACO("Texaco"),
    BRAND_TINQ("TinQ"),
    BRAND_TOTAL("Total"),
    ;




    /**
     * These static sets are built after the constants, because enum constants are initialised
     * first.
     */
    public static final EnumSet<StationFilter> ALL = EnumSet.allOf(StationFilter.class);
    public static final EnumSet<StationFilter> FUEL_TYPES = EnumSet.of(FUEL_EURO95, FUEL_EURO98, FUEL_DIESEL, FUEL_DIESEL_SPECIAL, FUEL_AUTOGAS, FUEL_CNG);
    public static final EnumSet<StationFilter> SERVICES = EnumSet.of(SERVICE_SHOP, SERVICE_UNMANNED, SERVICE_BAKERY, SERVICE_CARWASH, SERVICE_TRAILER, SERVICE_HIGHWAY, SERVICE_WIFI, SERVICE_GAS247);
    public static final EnumSet<StationFilter> BRANDS = EnumSet.of(BRAND_ARGOS, BRAND_AVIA, BRAND_BP, BRAND_ESSO, BRAND_GULF, BRAND_HAAN, BRAND_LUKOIL, BRAND_OK, BRAND_SHELL, BRAND_TAMOIL, BRAND_TANGO, BRAND_TEXACO, BRAND_TINQ, BRAND_TOTAL);
    /** At most one member is active at a time: one fuel. */
    public static final EnumSet<StationFilter> EXCLUSIVE = FUEL_TYPES;

    /**
     * The group key shared by related filters, such as "fuel" or "brand", or else the service key
     * itself.
     */
    public final String code;
    /**
     * The value within the group: FUEL_DIESEL_SPECIAL gets "diesel_special", and every service
     * filter gets "true".
     */
    public final String tag;
    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;

    StationFilter(FuelType fuelType, int titleRes, int subtitleRes) {
        // Locale.US keeps the lowercasing independent of the device locale.
        this("fuel", fuelType.name().toLowerCase(Locale.US), titleRes, subtitleRes, R.drawable.icon_fuelpump_filter);
    }

    /**
     * Checks the fuel filters in declaration order and maps the first one present to the FuelType
     * whose name equals its tag, ignoring case. The set {SERVICE_SHOP, FUEL_DIESEL} gives DIESEL
     * if FuelType.ALL includes it, and a set with no fuel filter gives null.
     */
    public static FuelType findFuelType(HashSet filters) {

        for (StationFilter filter : StationFilter.FUEL_TYPES) {
            if (filters.contains(filter)) {
                for (FuelType fuelType : FuelType.ALL) {
                    if (filter.tag.equalsIgnoreCase(fuelType.name())) {
                        return fuelType;
                    }
                }
                // If the first fuel filter found has no match in FuelType.ALL, the search ends
                // here and other fuel filters are not tried.
                return null;
            }
        }

        return null;
    }

    StationFilter(String brand) {
        this("brand", brand, 0, 0, R.drawable.icon_fuelpump_filter);
    }

    StationFilter(String serviceKey, int titleRes, int subtitleRes, int iconRes) {
        this(serviceKey, "true", titleRes, subtitleRes, iconRes);
    }

    StationFilter(String code, String tag, int titleRes, int subtitleRes, int iconRes) {
        this.code = code;
        this.tag = tag;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
    }
}
