/*
 * Builds the filter list rows: recently used filters first, then one header per category, with
 * each expanded category's filters after its header. The recent filters come from a copy of the
 * filter manager's usage entries, sorted with the set of their last-used dates and capped in
 * length. onResume logs the screen view through Services.
 */
package app.details;

import app.places.StationFilter;
import filter.FilterManager;
import filter.FilterEntry;
import criteria.FilterType;
import sorting.IndexedComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.TreeSet;

public class PlacesFilterFragment extends app.filter.FilterFragment {

    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    /**
     * List layout: recently used filters first, then each category header, followed by its filters
     * when that category is expanded.
     */
    @Override
    public final ArrayList<app.filter.FilterEntry> getItems() {
        final ArrayList<app.filter.FilterEntry> entries = new ArrayList<app.filter.FilterEntry>();
        final FilterManager manager = getFilterManager();
        final ArrayList<FilterType> recentFilters = new ArrayList<FilterType>();
        // Only the copy in sorted is reordered and trimmed, so the manager's own list keeps its
        // order.
        ArrayList<FilterEntry> usages = manager.entries;
        List<FilterEntry> sorted = new ArrayList<FilterEntry>(usages);
        // Only non-null dates are collected; duplicate dates collapse in the set.
        TreeSet<Date> times = new TreeSet<>();
        for (FilterEntry entry : usages) {
            Date lastUsed = entry.lastUsed;
            if (lastUsed != null) {
                times.add(lastUsed);
            }
        }
        Collections.sort(sorted, new IndexedComparator(1, times));
        // Lists longer than 5 are cut to max(5, active count). For example, 8 entries with 6
        // active keep the first 6.
        if (sorted.size() > 5) {
            sorted = new ArrayList<FilterEntry>(sorted.subList(0, Math.max(5, manager.getActiveEntries().size())));
        }

        for (FilterEntry entry : sorted) {
            recentFilters.add(entry.filter);
        }

        // Recent rows keep the order of sorted, since recentFilters was filled from it in
        // sequence.
        for (FilterType filter : recentFilters) {
            // Each usage's filter must be a StationFilter, or this cast throws.
            entries.add(new FilterItem(this, (StationFilter) filter, 0, 1));
        }

        // Categories come in declaration order: FUELS, SERVICES, BRANDS.
        final EnumSet<FilterCategory> categories = EnumSet.allOf(FilterCategory.class);
        // Because recent rows come first, the first header's position equals their count: with 5
        // recent rows FUELS is at 5, and if FUELS is expanded with 3 filters, SERVICES is at 9.
        for (FilterCategory category : categories) {
            // A header's position is its own index in the list at the moment it is added.
            entries.add(new FilterItem(this, category, entries.size(), 0));
            if (category.expanded) {
                for (StationFilter filter : category) {
                    // Rows inside an expanded category all get the fixed position 2000, not their
                    // index in the list.
                    entries.add(new FilterItem(this, filter, 2000, 1));
                }
            }
        }
        return entries;
    }

    @Override
    public final void onResume() {
        super.onResume();
        app.common.Services.from(this.requireActivity()).logScreen("/filter/select");
    }
}
