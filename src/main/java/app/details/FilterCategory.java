/*
 * Groups station filters into three categories, each with a label resource and its own copy of a
 * filter set, and iterating a category walks that set.
 */
package app.details;

import app.places.StationFilter;
import com.elneto.dl_tankservice.R;

import java.util.EnumSet;
import java.util.Iterator;

public enum FilterCategory implements Iterable<StationFilter> {
    FUELS(R.string.filtercategory_fuels, StationFilter.FUEL_TYPES),
    SERVICES(R.string.filtercategory_services, StationFilter.SERVICES),
    BRANDS(R.string.filtercategory_brands, StationFilter.BRANDS);
    public final int labelRes;
    public final EnumSet<StationFilter> members;
    /**
     * Mutable state on enum constants, so it is shared by every user of the category within the
     * process.
     */
    public boolean expanded;

    FilterCategory(int labelRes, EnumSet<StationFilter> members) {
        this.labelRes = labelRes;
        // Copied, so changes here never touch the shared StationFilter set.
        this.members = EnumSet.copyOf(members);
    }

    @Override
    public final Iterator<StationFilter> iterator() {
        return this.members.iterator();
    }
}
