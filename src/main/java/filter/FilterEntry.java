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
        // Initial usage ranking by filter ordinal.
        switch (((StationFilter) filter).ordinal()) {
            // Ordinals 1, 3, 5 and any above 11 take the default of 0.
            case 0:  usageCount = 10; break;
            case 2:  usageCount = 9; break;
            case 4:  usageCount = 8; break;
            case 6:  usageCount = 7; break;
            case 7:  usageCount = 1; break;
            case 8:  usageCount = 6; break;
            case 9:  usageCount = 5; break;
            case 10: usageCount = 3; break;
            case 11: usageCount = 4; break;
            default: usageCount = 0; break;
        }
    }

    @Override
    public String toString() {
        return ((StationFilter) filter).code + (active ? "=" : "!=") + ((StationFilter) filter).tag;
    }
}
