/*
 * Robolectric tests of the About dialog and of the default small layout, where the list, details
 * and feedback are separate activities. Robolectric only records a started intent and does not
 * launch it, so next() takes each recorded intent, checks which activity it targets, and the test
 * then builds that activity from it. AT_AMSTEL and clickFirstStation are shared with
 * LargeLayoutTest, so both layouts open on the same area and the same first station.
 */
package com.elneto.dl_tankservice.controller;

import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.LocalServerRunner;

/** The About dialog and the small layout: the list, details and feedback open as activities; up and back. */
@RunWith(LocalServerRunner.class)
public class NavigationTest {
    /** The map around station 101 at street zoom, as "show on map" opens it (without selecting the station). */
    public static final Intent AT_AMSTEL = new Intent().putExtra("com.elneto.places.latitude", 52.356).putExtra("com.elneto.places.longitude", 4.912);

    /**
     * Takes the next recorded started intent off the queue, fails if there is none or it targets
     * another class, and returns it so the caller can build the target activity from it.
     */
    static Intent next(android.app.Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the list row of the first station, as a user taps it. */
    static int clickFirstStation(ListView rows) {
        // Scans every adapter position; rows whose id is not positive are skipped, so the first
        // row with a positive id counts as the first station.
        for (int position = 0; position < rows.getAdapter().getCount(); position++) {
            long id = rows.getAdapter().getItemId(position);
            if (id > 0) {
                // Builds a fresh row view for the position and passes it with the position and id
                // to performItemClick, so the list's click listener runs as it would for a tap.
                rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, id);
                return (int) id;
            }
        }
        // Reached only when no row has a positive id, including when the adapter is empty.
        throw new AssertionError("no station rows");
    }

    @Test
    public void aboutOpensFromTheListOfTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper for 100 ms of clock time so the toolbar menu exists before its list
        // item is checked.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        android.widget.Toolbar toolbar = main.findViewById(R.id.DLToolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.PLListMenuItem).isEnabled());
        assertTrue(shadowOf(main).clickMenuItem(R.id.PLListMenuItem));
        // The list is built from the intent the main screen recorded, which also checks that the
        // list item started PlacesListActivity.
        PlacesListActivity list = Robolectric.buildActivity(PlacesListActivity.class, next(main, PlacesListActivity.class)).setup().get();
        assertTrue(shadowOf(list).clickMenuItem(R.id.AboutMenuItem));
        ShadowLooper.idleMainLooper();
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        // Title and message are compared as plain text with the string resources, so any styling
        // in them is ignored.
        assertEquals(list.getText(R.string.dlg_about_title).toString(), shadowOf(about).getTitle().toString());
        assertEquals(list.getText(R.string.dlg_about_message).toString(), shadowOf(about).getMessage().toString());
    }

    @Test
    public void smallLayoutOpensListDetailsAndFeedbackAsActivitiesWithUpAndBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AT_AMSTEL).setup().get();
        settle(1500);
        assertTrue(shadowOf(main).clickMenuItem(R.id.PLListMenuItem));
        Intent toList = next(main, PlacesListActivity.class);
        // The list intent carries the map's area as a bundle, which the list needs to load the
        // same stations.
        assertNotNull(toList.getBundleExtra("com.elneto.places.area"));

        PlacesListActivity list = Robolectric.buildActivity(PlacesListActivity.class, toList).setup().get();
        settle(1500);
        int placeId = clickFirstStation((ListView) list.findViewById(R.id.PLListView));
        assertEquals(101, placeId);
        Intent toDetails = next(list, PlaceDetailsActivity.class);
        // The default of -1 makes a missing place id fail the check instead of passing as zero.
        assertEquals(placeId, toDetails.getIntExtra("com.elneto.places.place_id", -1));

        PlaceDetailsActivity details = Robolectric.buildActivity(PlaceDetailsActivity.class, toDetails).setup().get();
        settle(1500);
        assertTrue(((TextView) details.findViewById(R.id.Title)).getText().length() > 0);
        details.findViewById(R.id.FeedbackRow).performClick();
        // The feedback intent is taken off the queue before the address row is clicked, so the
        // next call to next() reads the map intent and not this one.
        Intent toFeedback = next(details, PlaceFeedbackActivity.class);
        // "show on map" opens the main screen on the station (AT_AMSTEL is that intent)
        details.findViewById(R.id.AddressRow).performClick();
        Intent toMap = next(details, MainActivity.class);
        // The delta of zero means the coordinates must match AT_AMSTEL's exactly.
        assertEquals(52.356, toMap.getDoubleExtra("com.elneto.places.latitude", 0), 0);
        assertEquals(4.912, toMap.getDoubleExtra("com.elneto.places.longitude", 0), 0);
        assertEquals(101, toMap.getIntExtra("com.elneto.places.place_id", -1));

        PlaceFeedbackActivity feedback = Robolectric.buildActivity(PlaceFeedbackActivity.class, toFeedback).setup().get();
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.SubmitButton).getVisibility());
        // up (Robolectric does not carry out navigateUpTo) leads to the details of the same station
        assertTrue(shadowOf(feedback).clickMenuItem(android.R.id.home));
        Intent up = feedback.getParentActivityIntent();
        assertEquals(PlaceDetailsActivity.class.getName(), up.getComponent().getClassName());
        // The parent intent carries the same place id the feedback was opened for, so up leads
        // back to station 101's details.
        assertEquals(placeId, up.getIntExtra("com.elneto.places.place_id", -1));

        details.onBackPressed();
        // Back on the details screen finishes it, which returns to the list below it.
        assertTrue(details.isFinishing());
        // the list's "map" item closes the list over the map
        assertTrue(shadowOf(list).clickMenuItem(R.id.MapMenuItem));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aBrokenFeedbackRecordShowsTheErrorAndCloses() {
        // The details JSON is cut off after its first key, so it cannot be parsed.
        Intent broken = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlaceFeedbackActivity.class)
                .putExtra("com.elneto.places.place_details_json", "{\"id\":");
        PlaceFeedbackActivity feedback = Robolectric.buildActivity(PlaceFeedbackActivity.class, broken).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(feedback.getString(R.string.error_details_not_loaded), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // On a record that fails to parse, the activity shows the error toast and finishes itself
        // instead of showing an empty form.
        assertTrue(feedback.isFinishing());
    }
}
