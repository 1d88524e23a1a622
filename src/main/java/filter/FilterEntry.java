package filter;

import app.places.StationFilter;

import criteria.FilterType;

import java.util.Date;

/** Filter with activity status */
public final class FilterEntry {

    /**
     * The cast to StationFilter in the constructor and toString throws ClassCastException for any
     * other FilterType.
     */
    public final FilterType filter;

    public boolean active;

    /** User-specific ranking attributes */
    public int usageCount;
    /**
     * Null until restored from saved state, and toJson leaves it out while null.
     */
    public Date lastUsed;

    /** Wraps given filter and calculates initial ranking. */
    public FilterEntry(FilterType filter) {
        this.filter = filter;
        // Initial usage ranking by filter.
        switch ((StationFilter) filter) {
            // The other filters take the default of 0.
            case FUEL_EURO95: usageCount = 10; break;
            case FUEL_DIESEL: usageCount = 9; break;
            case FUEL_AUTOGAS: usageCount = 8; break;
            case SERVICE_SHOP: usageCount = 7; break;
            case SERVICE_UNMANNED: usageCount = 1; break;
            case SERVICE_BAKERY: usageCount = 6; break;
            case SERVICE_CARWASH: usageCount = 5; break;
            case SERVICE_TRAILER: usageCount = 3; break;
            case SERVICE_HIGHWAY: usageCount = 4; break;
            default: usageCount = 0; break;
        }
    }

    @Override
    public String toString() {
        return ((StationFilter) filter).code + (active ? "=" : "!=") + ((StationFilter) filter).tag;
    }
}
