/*
 * Tests that IndexedComparator ranks filter entries by latest use, then by use count, then by
 * filter order, with entries never used last.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import app.places.StationFilter;

import filter.FilterEntry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/** Recent-filter ranking: latest use first, then use count, then filter order; never used last. */
public class IndexedComparatorTest {
    /**
     * Builds an entry with the given count, and a last-use time only when one is given; null means
     * never used.
     */
    static FilterEntry entry(StationFilter filter, int count, Long used) {
        FilterEntry entry = new FilterEntry(filter);
        entry.usageCount = count;
        entry.lastUsed = used == null ? null : new Date(used);
        return entry;
    }

    @Test
    public void ranksByLatestUseThenCountThenOrder() {
        // Expected order: three entries share the latest time 300, and Wi-Fi's count of 9 leads;
        // Diesel and shop tie on count 5 and are split by filter order; BP at 100 comes next; Euro
        // 95 and OK were never used and come last in filter order, whatever their count of 50.
        List<FilterEntry> entries = new ArrayList<>(Arrays.asList(
                entry(StationFilter.FUEL_EURO95, 50, null),
                entry(StationFilter.BRAND_BP, 1, 100L),
                entry(StationFilter.SERVICE_SHOP, 5, 300L),
                entry(StationFilter.SERVICE_WIFI, 9, 300L),
                entry(StationFilter.FUEL_DIESEL, 5, 300L),
                entry(StationFilter.BRAND_OK, 50, null)));
        // Collects the distinct use times of the entries, which the comparator is given along with
        // them.
        TreeSet<Date> times = new TreeSet<>();
        for (FilterEntry e : entries) {
            if (e.lastUsed != null) times.add(e.lastUsed);
        }
        entries.sort(new IndexedComparator(1, times));
        // Any "!=" in the list's text is rewritten to "=" before the comparison.
        assertEquals("[wifi=true, fuel=diesel, shop=true, brand=BP, fuel=euro95, brand=OK]",
                entries.toString().replace("!=", "="));
    }
}
