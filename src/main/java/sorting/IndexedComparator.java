/*
 * Orders FilterEntry values by recency rank, usage count and filter order, with the mode choosing
 * the keys.
 */
package sorting;

import app.places.StationFilter;

import filter.FilterEntry;

import java.util.Comparator;
import java.util.Date;
import java.util.SortedSet;

/**
 * Ranks filter entries for the "recently used" rows. times holds the distinct use times of all
 * entries; an entry's index is the rank of its lastUsed among them (never used: -1).
 * mode 1: latest used first, then higher usageCount, then filter order.
 * mode 0: higher usageCount first, then filter order.
 */
public final class IndexedComparator implements Comparator<FilterEntry> {

    public final int mode;
    public final SortedSet<Date> times;

    public IndexedComparator(int mode, SortedSet<Date> times) {
        this.mode = mode;
        this.times = times;
    }

    public final int indexOf(Date lastUsed) {
        // headSet counts the times strictly before lastUsed. With times {t1, t2, t3}, an entry
        // last used at t3 gets 2 and one used at t1 gets 0.
        return lastUsed == null ? -1 : this.times.headSet(lastUsed).size();
    }

    @Override
    public final int compare(FilterEntry a, FilterEntry b) {
        if (this.mode == 1) {
            // Comparing b before a puts higher ranks, the latest uses, first, and never-used
            // entries at -1 last.
            int byTime = Integer.compare(indexOf(b.lastUsed), indexOf(a.lastUsed));
            if (byTime != 0) return byTime;
        }
        // The same reversal puts the larger usageCount first.
        int byCount = Integer.compare(b.usageCount, a.usageCount);
        if (byCount != 0) return byCount;
        // Both filters must be StationFilter instances for these casts.
        return ((StationFilter) a.filter).compareTo((StationFilter) b.filter);
    }
}
