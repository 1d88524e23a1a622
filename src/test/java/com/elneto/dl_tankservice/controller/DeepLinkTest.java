/*
 * Sends view intents to MainActivity through Robolectric's controller. A link arrives first as the
 * launch intent, then through newIntent on the running activity. Each time, the active filters are
 * read back as a sorted string. The second test follows a place link on a cold start into the map
 * fragment's arguments and camera. It then checks that recreating the activity keeps the user's
 * later filter choice instead of applying the link again. A back stack count of zero confirms that
 * no extra screens were pushed.
 */
package com.elneto.dl_tankservice.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.elneto.dl_tankservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.TreeSet;

import app.places.StationFilter;
import server.LocalServerRunner;

/** Links /tankservice/... set the fuel, brand or service filter or search a place; unknown ones change nothing. */
@RunWith(LocalServerRunner.class)
public class DeepLinkTest {
    /**
     * Only the path varies; scheme and host stay the same for every link.
     */
    static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.nl" + path));
    }

    /**
     * The TreeSet sorts by the elements' natural order, so the string does not depend on how the
     * manager's collection iterates.
     */
    static String filters(MainActivity main) {
        return new TreeSet<>(main.getFilterManager().getActiveFilters()).toString();
    }

    @Test
    public void fuelBrandAndServiceLinksSetTheFiltersAndUnknownOnesChangeNothing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link("/tankservice/diesel")).setup();
        MainActivity main = controller.get();
        assertEquals("[FUEL_DIESEL]", filters(main));

        // A brand link adds its brand filter and keeps the fuel the earlier link set.
        controller.newIntent(link("/tankservice/tankstations/shell"));
        assertEquals("[FUEL_DIESEL, BRAND_SHELL]", filters(main));
        // a service replaces the brand, the fuel stays
        controller.newIntent(link("/tankservice/service/winkel"));
        assertEquals("[FUEL_DIESEL, SERVICE_SHOP]", filters(main));

        for (String unknown : Arrays.asList("/tankservice/tankstations/nobrand", "/tankservice/service/sauna",
                "/tankservice//", "/other/diesel")) {
            // The message names the link that changed the filters.
            controller.newIntent(link(unknown));
            assertEquals(unknown, "[FUEL_DIESEL, SERVICE_SHOP]", filters(main));
        }
        assertEquals(0, main.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void placeLinkOnColdStartSearchesInTheOneMapAndIsNotReappliedOnRecreation() {
        // A link with a place before the fuel sets the fuel filter and puts the place name into
        // the map's arguments.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link("/tankservice/utrecht/lpg")).setup();
        MainActivity main = controller.get();
        assertEquals("[FUEL_AUTOGAS]", filters(main));
        // the link's place goes to the first map, not to a second one on the back stack
        app.details.PlacesMapFragment map = (app.details.PlacesMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        assertEquals("utrecht", map.getArguments().getString("com.elneto.places.location_name"));
        // Runs pending main-thread work so the camera move from the place search has been applied
        // before it is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        app.map.MapJobsTest.assertCamera(52.0945, 5.102, 13, main);
        assertEquals(0, main.getFragmentManager().getBackStackEntryCount());

        // Toggling a second fuel replaces the first: the filters go from [FUEL_AUTOGAS] to
        // [FUEL_EURO95].
        main.getFilterManager().toggle(StationFilter.FUEL_EURO95);
        // Recreation builds a new activity with the same intent. Filters that still read
        // [FUEL_EURO95] afterwards show the link was not applied a second time.
        controller.recreate();
        main = controller.get();
        assertEquals("[FUEL_EURO95]", filters(main));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof app.details.PlacesMapFragment);
        assertEquals(0, main.getFragmentManager().getBackStackEntryCount());
    }
}
