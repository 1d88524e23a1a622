/*
 * Tests FilterManager's toggling, in which at most one fuel filter is active while service and
 * brand filters add up, and checks what FilterLoadTask restores from a JSON state saved in
 * SharedPreferences.
 */
package filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.places.StationFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;

import server.LocalServerRunner;

/** The one-fuel rule of toggling, and what a saved state restores. */
@RunWith(LocalServerRunner.class)
public class FilterManagerTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with its own
     * manager in which only Euro 95 is active.
     */
    final FilterManager manager = new FilterManager(StationFilter.ALL, EnumSet.of(StationFilter.FUEL_EURO95));
    /**
     * Counts listener calls, one per toggle that the manager reports.
     */
    int changes;

    @Test
    public void oneFuelAtATimeWhileServicesAndBrandsAdd() {
        manager.listeners.add(() -> changes++);
        manager.toggle(StationFilter.SERVICE_SHOP);
        manager.toggle(StationFilter.BRAND_BP);
        // Turning on Diesel drops Euro 95, so only one fuel is active at a time while the shop and
        // BP filters stay.
        manager.toggle(StationFilter.FUEL_DIESEL);
        assertEquals(EnumSet.of(StationFilter.FUEL_DIESEL, StationFilter.SERVICE_SHOP, StationFilter.BRAND_BP), manager.getActiveFilters());
        manager.toggle(StationFilter.BRAND_SHELL);
        // Toggling the active fuel off leaves no fuel at all; it does not fall back to Euro 95.
        manager.toggle(StationFilter.FUEL_DIESEL);
        assertEquals(EnumSet.of(StationFilter.SERVICE_SHOP, StationFilter.BRAND_BP, StationFilter.BRAND_SHELL), manager.getActiveFilters());
        // Five toggles gave five notifications, so every toggle reported a change, including the
        // one that turned a fuel off.
        assertEquals(5, changes);
    }

    @Test
    public void restoreMatchesKeyAndValueAndReportsOnlyActiveChanges() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        // Sets up a different manager whose state is saved, with CNG and OK active and OK given a
        // use time and count.
        FilterManager saved = new FilterManager(StationFilter.ALL, EnumSet.of(StationFilter.FUEL_CNG, StationFilter.BRAND_OK));
        saved.getEntry(StationFilter.BRAND_OK).lastUsed = new java.util.Date(1000);
        saved.getEntry(StationFilter.BRAND_OK).usageCount = 42;
        // Rewriting the saved value from cng to lpg leaves an entry whose key and value match no
        // filter together.
        String json = saved.toJson().toString().replace("\"value\":\"cng\"", "\"value\":\"lpg\"");
        prefs.edit().putString("filter", json).commit();
        FilterLoadTask task = new FilterLoadTask(prefs, manager);
        // doInBackground is called on the test thread so the load ends before the checks; true
        // means the active filters changed.
        assertTrue(task.doInBackground(new Void[0]));
        // cng was saved under another value, so no fuel is on; untouched entries keep their start rank
        assertEquals(EnumSet.of(StationFilter.BRAND_OK), manager.getActiveFilters());
        assertEquals(42, manager.getEntry(StationFilter.BRAND_OK).usageCount);
        assertEquals(1000, manager.getEntry(StationFilter.BRAND_OK).lastUsed.getTime());
        // Euro 95, which the saved state did not touch, keeps the count of 10 and the null last
        // use it started with.
        assertEquals(10, manager.getEntry(StationFilter.FUEL_EURO95).usageCount);
        assertNull(manager.getEntry(StationFilter.FUEL_EURO95).lastUsed);
        // A second load of the same state changes nothing active and so returns false, even though
        // it is read again.
        assertFalse(new FilterLoadTask(prefs, manager).doInBackground(new Void[0]));
    }
}
