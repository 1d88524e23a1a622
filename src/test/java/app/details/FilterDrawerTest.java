/*
 * Drives the filter drawer of MainActivity through its own UI. Each test starts with the Amsterdam
 * area loaded on the map and the drawer opened by the toolbar's pump button, then clicks category
 * headers and filter rows. After the clicks it checks what follows the filter state:
 * app.filterManager's active set, the map's request and markers, the drawer's ranking and the
 * toolbar's navigation icon. The FilterCategory expanded flags live on enum constants and so
 * outlast a test, which is why they are cleared both before setup and after each test.
 * MapAnalyticsTest reuses these helpers on an instance it makes itself.
 */
package app.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.places.PlacesJobsTest;
import app.places.StationFilter;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.DLGasApplication;
import com.elneto.dl_tankservice.controller.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import server.LocalServerRunner;

/** The filter drawer toggles, ranks and saves; the map and the pump icon follow; a restart restores. */
@RunWith(LocalServerRunner.class)
public class FilterDrawerTest {
    DLGasApplication app;
    /**
     * Set in setup; the restart test replaces it with the new activity so that openDrawer, row and
     * pumpIcon read the current screen.
     */
    MainActivity main;
    /**
     * Reassigned by every openDrawer call, since a new activity has a new drawer list.
     */
    ListView drawer;

    @Before
    public void startWithAmsterdamOnTheMap() throws Exception {
        // Runs here as well as after each test, because expanded sits on the shared enum constants
        // and a test that failed midway, or another class, may have left a category open.
        collapseCategories();
        app = (DLGasApplication) RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each settle lets the activity's startup and then the area's load finish before the
        // drawer is opened.
        PlacesJobsTest.settle(1000);
        PlacesJobsTest.map(main).loadArea(PlacesJobsTest.AMSTERDAM);
        PlacesJobsTest.settle(1500);
        openDrawer();
    }

    @After
    public void collapseCategories() {
        for (FilterCategory category : FilterCategory.values()) {
            category.expanded = false;
        }
    }

    /** Opens the drawer with the toolbar's pump button, as a user does. */
    void openDrawer() throws Exception {
        Toolbar toolbar = main.findViewById(R.id.DLToolbar);
        // Clicks each ImageButton child of the toolbar, which includes the navigation button whose
        // icon pumpIcon reads.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        PlacesJobsTest.settle(300);
        // requireView throws if the fragment in FilterContainer has no view yet, which is why the
        // drawer is given time to open first.
        drawer = main.getSupportFragmentManager().findFragmentById(R.id.FilterContainer).requireView().findViewById(R.id.FilterList);
    }

    /** Clicks the drawer row of the filter (under its expanded category) or the category header. */
    void click(Enum<?> value) throws Exception {
        // The first matching row wins. Rows of the recent block at the top, those before the first
        // kind-0 row as recentRows reads them, are passed over unless their position is 2000.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            FilterItem row = (FilterItem) drawer.getAdapter().getItem(i);
            if (row.value == value && (row.kind == 0 || row.position == 2000)) {
                drawer.performItemClick(drawer.getChildAt(i), i, drawer.getAdapter().getItemId(i));
                // Gives the effects of the click, such as a new map request, time to land before
                // the next click or assertion.
                PlacesJobsTest.settle(1500);
                return;
            }
        }
        // Fails by name instead of returning quietly, e.g. for a filter whose category is still
        // collapsed.
        throw new AssertionError(value + " not in the drawer");
    }

    /**
     * Values of the leading rows before the first kind-0 row, in shown order; empty when the very
     * first row has kind 0.
     */
    List<Object> recentRows() {
        List<Object> recent = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            FilterItem row = (FilterItem) drawer.getAdapter().getItem(i);
            if (row.kind == 0) break;
            recent.add(row.value);
        }
        return recent;
    }

    /** What the drawer row at the position shows: check box and title. */
    String row(int position) {
        // The list only holds children for rows on screen, so the adapter position is turned into
        // a child index by subtracting the first visible position.
        android.view.View view = drawer.getChildAt(position - drawer.getFirstVisiblePosition());
        boolean checked = ((android.widget.CheckBox) view.findViewById(R.id.FilterItemCheckBox)).isChecked();
        return (checked ? "[x] " : "[ ] ") + ((android.widget.TextView) view.findViewById(R.id.FilterItemTitle)).getText();
    }

    int pumpIcon() {
        Toolbar toolbar = main.findViewById(R.id.DLToolbar);
        // The Robolectric shadow of the drawable gives the resource id it was created from, so
        // icons are compared by id.
        return shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId();
    }

    @Test
    public void togglingInTheDrawerFiltersTheMapAndMovesThePumpIcon() throws Exception {
        // Filled at the start, while the default Euro 95 fuel filter is active.
        assertEquals(R.drawable.ic_ip_petrol_filled, pumpIcon());
        click(FilterCategory.FUELS);
        click(StationFilter.FUEL_DIESEL);
        // Choosing Diesel leaves it the only active filter; Euro 95 drops out of the set and its
        // row is unchecked.
        assertEquals(EnumSet.of(StationFilter.FUEL_DIESEL), app.filterManager.getActiveFilters());
        assertEquals("[ ] Euro 95", row(0));
        assertEquals("[x] Diesel", row(1));
        assertTrue(PlacesJobsTest.lastRequest(LocalServerRunner.server).contains("&fuel=diesel&"));
        click(FilterCategory.BRANDS);
        click(StationFilter.BRAND_SHELL);
        // With Diesel and Shell both on, only station 101 stays on the map; Shell is turned off
        // again before the bakery is tried.
        assertEquals("[101]", PlacesJobsTest.markerIds(main).toString());
        click(StationFilter.BRAND_SHELL);
        click(FilterCategory.SERVICES);
        click(StationFilter.SERVICE_BAKERY);
        assertEquals("[102]", PlacesJobsTest.markerIds(main).toString());
        assertEquals(EnumSet.of(StationFilter.FUEL_DIESEL, StationFilter.SERVICE_BAKERY), app.filterManager.getActiveFilters());
        click(StationFilter.FUEL_DIESEL);
        // With no fuel filter left, only the bakery, the icon changes from ic_ip_petrol_filled to
        // ic_ip_petrol.
        assertEquals(R.drawable.ic_ip_petrol, pumpIcon());
        // used filters rank first, latest use first (the rows were ranked before this click set its use time)
        assertEquals("[FUEL_DIESEL, SERVICE_BAKERY, BRAND_SHELL, FUEL_EURO95, FUEL_AUTOGAS]", recentRows().toString());
    }

    @Test
    public void aRestartRestoresTheSavedFilters() throws Exception {
        click(FilterCategory.FUELS);
        click(StationFilter.FUEL_AUTOGAS);
        click(FilterCategory.SERVICES);
        click(StationFilter.SERVICE_WIFI);
        // onCreate runs a second time, as at the next launch, so the active set read afterwards
        // must come from what the clicks saved.
        app.onCreate();
        PlacesJobsTest.settle(1000);
        assertEquals(EnumSet.of(StationFilter.FUEL_AUTOGAS, StationFilter.SERVICE_WIFI), app.filterManager.getActiveFilters());
        // A new activity builds its drawer and toolbar from the restored state; main is reassigned
        // so the helpers read this one.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        main = again.get();
        PlacesJobsTest.settle(1000);
        openDrawer();
        assertEquals("[FUEL_AUTOGAS, SERVICE_WIFI, FUEL_EURO95, FUEL_DIESEL, SERVICE_SHOP]", recentRows().toString());
        // Filled again because Autogas, a fuel, is among the restored filters.
        assertEquals(R.drawable.ic_ip_petrol_filled, pumpIcon());
    }
}
