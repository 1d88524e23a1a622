/*
 * Robolectric tests of MainActivity under the "large" qualifier, where there is no DrawerLayout
 * and each screen is a fragment swapped into MainContainer. Each step is a menu click, a row or
 * view click, or a back press, and then settle or an idle main looper so the step's loads and
 * fragment transactions finish before anything is checked. After each step the helpers read which
 * fragment is on top, which toolbar items are shown, and whether any activity other than the
 * permission request was started. The first test reuses NavigationTest's AT_AMSTEL intent and
 * clickFirstStation, so its list starts at station 101.
 */
package com.elneto.dl_tankservice.controller;

import static app.places.PlacesJobsTest.settle;
import static com.elneto.dl_tankservice.controller.NavigationTest.AT_AMSTEL;
import static com.elneto.dl_tankservice.controller.NavigationTest.clickFirstStation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.details.ListFragment;
import app.details.PlaceFeedbackFragment;
import app.details.PlacesMapFragment;
import app.details.StationDetailsFragment;
import server.LocalServerRunner;

/** Without a DrawerLayout, list, details, feedback and "show on map" replace the main container; back returns. */
@RunWith(LocalServerRunner.class)
@Config(qualifiers = "large")
public class LargeLayoutTest {
    /**
     * Reads the fragment now in MainContainer from the support fragment manager; the tests check
     * its class after every step.
     */
    static Object top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    /** Whose items the toolbar menu shows: the map's or the list's. */
    static String menu(MainActivity main) throws Exception {
        // Lets pending work run before the menu is read, so the check sees the menu as it is after
        // the last screen change.
        settle(200);
        android.view.Menu menu = ((android.widget.Toolbar) main.findViewById(R.id.DLToolbar)).getMenu();
        // The map screen offers the list item and the list screen offers the map item, so each
        // item marks the other screen.
        boolean map = menu.findItem(R.id.PLListMenuItem) != null;
        boolean list = menu.findItem(R.id.MapMenuItem) != null;
        // Example: only PLListMenuItem present gives map true and list false, so "map"; both items
        // or neither give "both or none", which never equals the expected "map" or "list".
        return map == list ? "both or none" : map ? "map" : "list";
    }

    /** Only the location permission request may have been started, no screen of the app. */
    static void assertNoScreenStarted(MainActivity main) {
        // Each getNextStartedActivity call takes one intent off the recorded queue, so the loop
        // reads every started intent and ends on null; any intent with another action fails, with
        // the intent's text as the message.
        for (android.content.Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertEquals(i.toString(), "android.content.pm.action.REQUEST_PERMISSIONS", i.getAction());
        }
    }

    @Test
    public void listDetailsFeedbackAndMapReplaceTheMainContainerAndBackReturns() throws Exception {
        // setup runs the activity through create, start and resume; the controller is kept so the
        // screen can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, AT_AMSTEL).setup();
        MainActivity main = controller.get();
        // A null DrawerLayout shows that the large layout was inflated rather than the drawer
        // layout StartTest expects.
        assertNull(main.findViewById(R.id.DrawerLayout));
        settle(1500);
        assertTrue(shadowOf(main).clickMenuItem(R.id.PLListMenuItem));
        settle(1500);
        assertTrue(top(main) instanceof ListFragment);
        assertEquals("list", menu(main));
        // clickFirstStation returns the id of the first row with a positive id, which must be
        // station 101 near AT_AMSTEL.
        assertEquals(101, clickFirstStation((ListView) main.findViewById(R.id.PLListView)));
        settle(1500);
        assertTrue(top(main) instanceof StationDetailsFragment);
        assertEquals("Shell Amstel", ((TextView) main.findViewById(R.id.Title)).getText().toString());
        main.findViewById(R.id.FeedbackRow).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(top(main) instanceof PlaceFeedbackFragment);
        // Three entries, one each for the list, the details and the feedback, all pushed since the
        // map was first shown.
        assertEquals(3, main.getFragmentManager().getBackStackEntryCount());
        assertNoScreenStarted(main);
        // a recreated screen (e.g. rotated) keeps its fragments and back stack
        main = controller.recreate().get();
        assertTrue(top(main) instanceof PlaceFeedbackFragment);
        assertEquals(3, main.getFragmentManager().getBackStackEntryCount());

        // One back press pops only the feedback, leaving the details of the same station on top.
        main.onBackPressed();
        assertTrue(top(main) instanceof StationDetailsFragment);
        // "show on map" puts a map on the station over the details
        main.findViewById(R.id.AddressRow).performClick();
        ShadowLooper.idleMainLooper();
        PlacesMapFragment onStation = (PlacesMapFragment) top(main);
        // The map fragment gets the station in its arguments, so it opens on station 101 and not
        // on a bare position.
        assertEquals(101, onStation.getArguments().getInt("com.elneto.places.place_id"));
        // Two presses: the first pops the map back to the details, the second pops the details
        // back to the list.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(top(main) instanceof ListFragment);
        // the list's "map" item returns to the map it was opened from
        assertTrue(shadowOf(main).clickMenuItem(R.id.MapMenuItem));
        ShadowLooper.idleMainLooper();
        assertTrue(top(main) instanceof PlacesMapFragment);
        assertEquals("map", menu(main));
        // A count of zero shows that the map item pops back to the first map instead of pushing a
        // new one.
        assertEquals(0, main.getFragmentManager().getBackStackEntryCount());
        assertNoScreenStarted(main);
        // Unlike the small layout, where the map item finishes the list activity, here the
        // activity stays open.
        assertTrue(!main.isFinishing());
    }

    @Test
    public void aStationThatDoesNotLoadShowsTheErrorAndReturnsToTheMap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Asks for station 999 directly, with no list shown; the test expects that station not to
        // load.
        main.onItemClick(null, 999);
        settle(1500);
        assertEquals(main.getString(R.string.error_details_not_loaded), ShadowToast.getTextOfLatestToast());
        // After the failed load the map is still on top with an empty back stack, so no details
        // screen was left pushed.
        assertTrue(top(main) instanceof PlacesMapFragment);
        assertEquals("map", menu(main));
        assertEquals(0, main.getFragmentManager().getBackStackEntryCount());
    }
}
