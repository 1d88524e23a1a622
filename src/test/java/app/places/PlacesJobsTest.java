/*
 * Drives three app jobs end to end against the local places server that LocalServerRunner starts:
 * loading the stations of a map area, loading one station's details, and sending feedback. Each
 * test builds an activity with Robolectric and starts the job. It then calls settle so the
 * background HTTPS calls finish and their results reach the main thread. Last, it checks the
 * newest request line the server logged and what the screen shows. The static helpers are reused
 * by other test classes. All tests share one server object and its lists, so checks read only the
 * newest entry or compare with a count taken beforehand.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.MainActivity;
import com.elneto.dl_tankservice.controller.PlaceDetailsActivity;
import com.elneto.dl_tankservice.controller.PlaceFeedbackActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import geo.LatLngBounds2;
import server.LocalServerRunner;
import server.PlacesServer;

/** The area load, a details load and a feedback submit, over HTTPS to the server stand-in. */
@RunWith(LocalServerRunner.class)
public class PlacesJobsTest {
    /**
     * The area whose load must give exactly stations 101, 102 and 103 as markers.
     */
    public static final LatLngBounds2 AMSTERDAM = new LatLngBounds2(52.30, 4.80, 52.42, 4.95);
    /**
     * Taken from the runner, so every test in the run sees the same request and feedback lists.
     */
    final PlacesServer server = LocalServerRunner.server;

    /**
     * Each round sleeps 50 ms of real time so worker threads can progress, then runs the main
     * looper over 100 ms of its clock, and counts 100 toward millis. For example, settle(1500)
     * runs 15 rounds: about 750 ms of wall time and 1500 ms of looper time. Any value from 1 to
     * 100 gives one round.
     */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Casts whatever fragment sits in MainContainer, so this throws ClassCastException while
     * another fragment is shown there.
     */
    public static app.details.PlacesMapFragment map(MainActivity main) {
        return (app.details.PlacesMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    /** Ids of the stations the map shows as markers. */
    public static TreeSet<Integer> markerIds(MainActivity main) {
        // Reads the presenter's marker map as a raw HashMap whose keys are StationInfo objects.
        // The TreeSet sorts the ids, so toString gives a fixed order such as "[101, 102, 103]"
        // however the map iterates.
        app.map.MapController presenter = (app.map.MapController) map(main).mapPresenter;
        TreeSet<Integer> ids = new TreeSet<>();
        for (Object place : ((HashMap) presenter.stationMarkers.entries).keySet()) {
            ids.add(((StationInfo) place).id);
        }
        return ids;
    }

    /**
     * The server logs one line per request, ending in "-> status" as the asserts show; with no
     * request logged yet, get(-1) throws.
     */
    public static String lastRequest(PlacesServer server) {
        List<String> requests = server.requests;
        return requests.get(requests.size() - 1);
    }

    @Test
    public void mapAreaLoadShowsTheMatchingStations() throws Exception {
        // setup() runs create, start and resume. The settle(1000) after it lets startup loads
        // finish, so the newest request checked later is the area load.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        map(main).loadArea(AMSTERDAM);
        settle(1500);
        String request = lastRequest(server);
        assertTrue(request, request.startsWith("GET /service/v2/places?country=NL&country=BE&northLat="));
        // A successful load must log status 200 and carry the fuel filter and the fixed query
        // parameters.
        assertTrue(request, request.contains("&fuel=euro95&_v=48&lang=") && request.endsWith("-> 200"));
        assertEquals("[101, 102, 103]", markerIds(main).toString());
    }

    @Test
    public void failedAreaLoadShowsTheErrorToast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        // Points the app's base URL at port 1 on the loopback address, where nothing answers. The
        // finally block restores the old value even if the load throws, so later tests reach the
        // real server.
        String base = System.getProperty(PlacesServer.PROPERTY);
        System.setProperty(PlacesServer.PROPERTY, "https://127.0.0.1:1/service/v2/");
        try {
            map(main).loadArea(AMSTERDAM);
            settle(1500);
        } finally {
            System.setProperty(PlacesServer.PROPERTY, base);
        }
        assertEquals(main.getString(R.string.pl_error_on_load), ShadowToast.getTextOfLatestToast());
        // A failed load must leave no markers at all.
        assertTrue(markerIds(main).isEmpty());
    }

    @Test
    public void detailsLoadShowsTheStationAndUnknownIdIsNotLoaded() throws Exception {
        // The station id travels as an int extra under this key; 101 is a station in the server's
        // data.
        Intent known = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailsActivity.class)
                .putExtra("com.elneto.places.place_id", 101);
        PlaceDetailsActivity details = Robolectric.buildActivity(PlaceDetailsActivity.class, known).setup().get();
        settle(1500);
        assertTrue(lastRequest(server), lastRequest(server).startsWith("GET /service/v2/places/101?_v=48&lang="));
        assertEquals("Shell Amstel", ((TextView) details.findViewById(R.id.Title)).getText().toString());
        assertEquals("020-5550101", ((TextView) details.findViewById(R.id.PhoneNumberText)).getText().toString());

        // The copy keeps the component and the other extras and replaces only the id. The server
        // answers 999 with 404.
        Intent unknown = new Intent(known).putExtra("com.elneto.places.place_id", 999);
        PlaceDetailsActivity none = Robolectric.buildActivity(PlaceDetailsActivity.class, unknown).setup().get();
        settle(1500);
        assertTrue(lastRequest(server), lastRequest(server).endsWith("-> 404"));
        assertEquals(none.getString(R.string.error_details_not_loaded), ShadowToast.getTextOfLatestToast());
        // On a failed load the screen shows the toast and finishes itself.
        assertTrue(none.isFinishing());
    }

    @Test
    public void feedbackSubmitReachesTheServerAndThanks() throws Exception {
        // Counted first because the feedback list outlives single tests; the new entry is then
        // read at index before.
        int before = server.feedback.size();
        // The first station of the server's data file, as JSON, is what the feedback screen
        // receives as its station.
        JSONObject station = new org.json.JSONArray(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get(PlacesServer.DATA_FILE)), "UTF-8")).getJSONObject(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceFeedbackActivity.class)
                .putExtra("com.elneto.places.place_details_json", station.toString());
        PlaceFeedbackActivity form = Robolectric.buildActivity(PlaceFeedbackActivity.class, intent).setup().get();
        ((TextView) form.findViewById(R.id.CommentEdit)).setText("Shop closed early");
        ((TextView) form.findViewById(R.id.NameEdit)).setText("Anna");
        ((TextView) form.findViewById(R.id.Euro95PriceEdit)).setText("1.919");
        ((android.widget.CheckBox) form.findViewById(R.id.ServiceShopCheckBox)).setChecked(false);
        // The form closes at once on submit, as the next assert shows, while the send goes on in
        // the background.
        form.findViewById(R.id.SubmitButton).performClick();
        assertTrue(form.isFinishing());
        // Polls in 100 ms steps until a toast appears, for at most 25000 ms of looper time (250
        // rounds).
        for (int waited = 0; ShadowToast.shownToastCount() == 0 && waited < 25000; waited += 100) {
            settle(100);
        }
        assertEquals(before + 1, server.feedback.size());
        // The cast to Object selects String.valueOf(Object), so the entry is turned to text
        // whatever its type.
        JSONObject sent = new JSONObject(String.valueOf((Object) server.feedback.get(before)));
        assertEquals(station.getInt("id"), sent.getJSONObject("place").getInt("id"));
        assertEquals("Shop closed early", sent.getString("comment"));
        assertEquals("Anna", sent.getJSONObject("user").getString("name"));
        // only what the user changed is sent
        assertEquals("{\"euro95\":{\"price\":1919}}", sent.getJSONObject("fuels").toString());
        // An unchecked service box is sent as false, and it is the only service in the object.
        assertEquals("{\"shop\":false}", sent.getJSONObject("services").toString());
        assertTrue(lastRequest(server), lastRequest(server).startsWith("POST /service/v2/feedback?_v=48&lang="));
        assertEquals(form.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
    }
}
