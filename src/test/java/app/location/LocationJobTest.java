/*
 * Drives the app's screens under Robolectric against the local server and checks how the location
 * permission and simulated GPS fixes reach the map's start camera, the details screen's distance,
 * the feedback form's position and the list's row distances. fix pushes a fix through the shadow
 * LocationManager, before or after an activity is built depending on what a test needs. camera
 * reads the target that the MapController behind the map fragment keeps. Permission is granted
 * through the application's shadow, or answered by calling onRequestPermissionsResult directly,
 * because no system dialog runs here.
 */
package app.location;

import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.MainActivity;
import com.elneto.dl_tankservice.controller.NavigationTest;
import com.elneto.dl_tankservice.controller.PlaceDetailsActivity;
import com.elneto.dl_tankservice.controller.PlaceFeedbackActivity;
import com.elneto.dl_tankservice.controller.PlacesListActivity;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.map.MapController;
import app.places.PlacesJobsTest;
import server.LocalServerRunner;

/** The location permission (rationale, refusal) and the fixes feeding the start camera, list, details, feedback. */
@RunWith(LocalServerRunner.class)
public class LocationJobTest {
    static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * The Robolectric application; permissions granted on its shadow hold for every activity built
     * afterwards.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** The device reports a GPS fix (as a phone would; the app holds the permission or not). */
    static void fix(double latitude, double longitude) {
        // A GPS-provider fix, so it reaches whatever listens to that provider.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Both stamps are set to now, so the fix carries a current wall time and elapsed-realtime
        // age.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        // The shadow hands the fix to the app's LocationManager as the device would. This happens
        // whether or not the permission is held.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Where the map's camera points once it settled. */
    static LatLng camera(MainActivity main) {
        // Reads the presenter's kept camera position, not the map view's own camera, so it shows
        // what MapController last recorded.
        return ((MapController) PlacesJobsTest.map(main).mapPresenter).cameraPosition.target;
    }

    /**
     * Allows 1e-4 degrees, about 11 m of latitude, and puts the actual position in the failure
     * message.
     */
    static void assertAt(double latitude, double longitude, LatLng at) {
        assertEquals(at.toString(), latitude, at.latitude, 1e-4);
        assertEquals(at.toString(), longitude, at.longitude, 1e-4);
    }

    @Test
    public void withAFixTheMapStartsThereAndLaterFixesLeaveTheCamera() throws Exception {
        // Granting and reporting a fix before the activity exists lets start-up find the fix at
        // once.
        shadowOf(app).grantPermissions(FINE);
        fix(52.37, 4.89);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        assertAt(52.37, 4.89, camera(main));
        // the start camera is chosen once: a later fix only updates what the map knows
        fix(51.92, 4.48);
        settle(500);
        assertAt(52.37, 4.89, camera(main));
        // Delta 0: the presenter's last location must hold exactly the latitude reported, while
        // the camera stayed put.
        assertEquals(51.92, ((MapController) PlacesJobsTest.map(main).mapPresenter).lastLocation.getLatitude(), 0);
    }

    @Test
    public void rationaleThenGrantAsksAgainAndTheMapGoesToTheFirstFix() throws Exception {
        // With the rationale flag on and the permission not held, the activity shows its own
        // explanation dialog before the system request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        // Captured before the grant, so the check after it proves the grant alone does not move
        // the camera.
        LatLng before = camera(main);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rationale.isShowing());
        assertEquals(main.getString(R.string.permission_title), shadowOf(rationale).getTitle().toString());
        assertEquals(main.getString(R.string.permission_location_rationale), shadowOf(rationale).getMessage().toString());
        // The dialog's positive button leads to the system request checked on the next lines.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        assertEquals(FINE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // the user grants; the device then reports where it is
        shadowOf(app).grantPermissions(FINE);
        // With no system dialog to answer, the grant is delivered by calling the callback
        // directly, with request code 201.
        main.onRequestPermissionsResult(201, new String[] {FINE}, new int[] {PackageManager.PERMISSION_GRANTED});
        settle(300);
        // No fix has come since the grant, so the camera is still where it started.
        assertAt(before.latitude, before.longitude, camera(main));
        fix(52.37, 4.89);
        settle(1000);
        assertAt(52.37, 4.89, camera(main));
    }

    @Test
    public void refusedTheDetailsShowNoDistanceAndTheAppGoesOn() throws Exception {
        // The device has a position, but the permission is never granted here, so the details
        // screen must not use it.
        fix(52.37, 4.89);
        Intent intent = new Intent(app, PlaceDetailsActivity.class).putExtra("com.elneto.places.place_id", 101);
        PlaceDetailsActivity details = Robolectric.buildActivity(PlaceDetailsActivity.class, intent).setup().get();
        settle(1500);
        // no rationale is due: the system asks at once
        assertEquals(FINE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        // The refusal comes back through the same callback with PERMISSION_DENIED.
        details.onRequestPermissionsResult(201, new String[] {FINE}, new int[] {PackageManager.PERMISSION_DENIED});
        settle(500);
        assertEquals("Shell Amstel", ((TextView) details.findViewById(R.id.Title)).getText().toString());
        // The distance is left empty. The title shows the place still loaded, and the next line
        // shows the screen was not closed on refusal.
        assertEquals("", ((TextView) details.findViewById(R.id.Distance)).getText().toString());
        assertTrue(!details.isFinishing());
    }

    @Test
    public void aFixGivesDetailsTheDistanceAndFeedbackThePosition() throws Exception {
        shadowOf(app).grantPermissions(FINE);
        fix(52.37, 4.89);
        Intent intent = new Intent(app, PlaceDetailsActivity.class).putExtra("com.elneto.places.place_id", 101);
        PlaceDetailsActivity details = Robolectric.buildActivity(PlaceDetailsActivity.class, intent).setup().get();
        settle(1500);
        fix(52.37, 4.89); // the device's next fix (the updates come every second)
        settle(1100);
        assertEquals(View.VISIBLE, details.findViewById(R.id.NavigationRow).getVisibility());
        // From 52.37, 4.89 to station 101 at 52.356, 4.912: 0.014° of latitude is about 1.56 km
        // and 0.022° of longitude at this latitude about 1.50 km, about 2.16 km together, shown as
        // "2.2 km".
        assertEquals("2.2 km", ((TextView) details.findViewById(R.id.Distance)).getText().toString());

        details.findViewById(R.id.FeedbackRow).performClick();
        Intent toFeedback = shadowOf(details).getNextStartedActivity();
        PlaceFeedbackActivity form = Robolectric.buildActivity(PlaceFeedbackActivity.class, toFeedback).setup().get();
        settle(300);
        // The count before the submit is the index the new feedback entry will take.
        int before = LocalServerRunner.server.feedback.size();
        ((TextView) form.findViewById(R.id.CommentEdit)).setText("Queue at the pumps");
        form.findViewById(R.id.SubmitButton).performClick();
        // Polls in 100 ms steps for up to 25 s until the server holds one more entry. If none
        // arrives, the get below fails with an index error.
        for (int waited = 0; LocalServerRunner.server.feedback.size() == before && waited < 25000; waited += 100) {
            settle(100);
        }
        // The cast picks String.valueOf(Object), so whatever the server stored is turned into its
        // string before it is parsed as JSON.
        JSONObject user = new JSONObject(String.valueOf((Object) LocalServerRunner.server.feedback.get(before))).getJSONObject("user");
        // The position sent is the device's fix, not the station's.
        assertEquals(52.37, user.getDouble("lat"), 1e-6);
        assertEquals(4.89, user.getDouble("lng"), 1e-6);
    }

    @Test
    public void theListsDistancesFollowTheDevice() throws Exception {
        shadowOf(app).grantPermissions(FINE);
        fix(52.37, 4.89);
        // AT_AMSTEL starts the map on station 101, so the list opened from the menu includes it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, NavigationTest.AT_AMSTEL).setup().get();
        settle(1500);
        shadowOf(main).clickMenuItem(R.id.PLListMenuItem);
        PlacesListActivity list = Robolectric.buildActivity(PlacesListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(1500);
        ListView rows = list.findViewById(R.id.PLListView);
        // The same 2.2 km as on the details screen, from the same fix to the same station.
        assertEquals("2.2 km", distanceOfRow(rows, 101));
        fix(52.356, 4.912); // the device is now at station 101
        settle(1100);
        assertEquals("0.0 km", distanceOfRow(rows, 101));
    }

    static String distanceOfRow(ListView rows, long placeId) {
        // Matches the adapter's item id against the place id, so the order of the rows does not
        // matter.
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == placeId) {
                // With no view to reuse, getView builds a fresh row from the adapter's current
                // data.
                return ((TextView) adapter.getView(i, null, rows).findViewById(R.id.RowDistance)).getText().toString();
            }
        }
        // A missing station fails the test rather than returning an empty distance.
        throw new AssertionError("station " + placeId + " not in the list");
    }
}
