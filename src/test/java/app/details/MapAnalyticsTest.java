/*
 * Uses a FilterDrawerTest instance by hand to open the main screen over Amsterdam and work the
 * filter drawer, then reads the map banner and the ShadowLog lines under the Ads and FA tags
 * through StationListTest.logged. JUnit runs no @Before or @After on that inner instance, so the
 * test calls setup itself and collapses the categories in finally, keeping expanded flags from
 * leaking into later tests when a click fails.
 */
package app.details;

import static app.details.StationListTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.elneto.dl_tankservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.places.StationFilter;
import server.LocalServerRunner;

/** Ads and analytics on the main screen: the map banner shows no ad; the screens and the opened filter categories are logged. */
@RunWith(LocalServerRunner.class)
public class MapAnalyticsTest {
    @Test
    public void theMapShowsNoAdAndLogsItsScreensAndFilterCategories() throws Exception {
        FilterDrawerTest drawer = new FilterDrawerTest();
        try {
            drawer.startWithAmsterdamOnTheMap();
            drawer.click(FilterCategory.SERVICES);
            drawer.click(StationFilter.SERVICE_WIFI);
            // The second click on SERVICES closes it again, which must add no event.
            drawer.click(FilterCategory.SERVICES);
            drawer.click(FilterCategory.BRANDS);
        } finally {
            drawer.collapseCategories();
        }
        ViewGroup banner = drawer.main.findViewById(R.id.MapBanner);
        // The banner keeps its one child, but both are GONE, matching the Ads line that no ad came
        // back.
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(logged("Ads"), logged("Ads").endsWith("Banner request for YOUR_AD_UNIT_ID_MAP_BOTTOM: no ad\n"));
        // only opening a category is logged, not closing it nor toggling a filter
        String events = logged("FA");
        assertTrue(events, events.endsWith("Logging event: screen_view {screen_name=/main}\n"
                + "Logging event: select_content {content_type=filter, item_id=SERVICES}\n"
                + "Logging event: select_content {content_type=filter, item_id=BRANDS}\n"));
        // Checked with contains, because this screen view is logged before the tail matched above.
        assertTrue(events, events.contains("Logging event: screen_view {screen_name=/filter/select}\n"));
    }
}
