/*
 * Checks the main screen's map end to end against the local server: cluster badges, station pins
 * with price-coloured heads, per-country legends, the info window and its tap to the details,
 * place search, the map-type menu, the camera kept across recreation and restarts, and the
 * half-hourly area refresh. Helpers find the MapRenderView in the window's view tree and use its
 * GoogleMapImpl for camera, markers and info window. The MapController presenter's stationMarkers
 * and groupMarkers maps tie stations and badges to those markers. Input is simulated with touch
 * events at screen points computed from marker positions, with menu clicks and with SearchView
 * queries. Each is followed by running the main looper or settling, so posted work and server
 * responses land before the checks, and native graphics mode gives the pin bitmaps real pixels to
 * sample.
 */
package app.map;

import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.MainActivity;
import com.elneto.dl_tankservice.controller.NavigationTest;
import com.elneto.dl_tankservice.controller.PlaceDetailsActivity;
import com.google.android.gms.maps.internal.CameraUpdateImpl;
import com.google.android.gms.maps.internal.GoogleMapImpl;
import com.google.android.gms.maps.internal.MapRenderView;
import com.google.android.gms.maps.internal.MarkerImpl;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.mapinfo.PlaceInfoBox;
import app.places.OpeningStatus;
import app.places.PlacesJobsTest;
import app.places.StationInfo;
import app.places.ui.SearchLoader;
import androidx.loader.app.LoaderManager;
import server.LocalServerRunner;
import com.google.android.gms.maps.model.Marker;

/** The map's pins, badges and legends, search, map type, taps, and the kept camera. */
@RunWith(LocalServerRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapJobsTest {
    public static MapRenderView view(MainActivity main) {
        // Searches the whole decor view, so the map is found wherever the layout nests it.
        return find(main.getWindow().getDecorView());
    }

    /**
     * Depth-first; returns the first MapRenderView met, or null when the subtree has none.
     */
    static MapRenderView find(View view) {
        if (view instanceof MapRenderView) return (MapRenderView) view;
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MapRenderView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    public static GoogleMapImpl map(MainActivity main) {
        // Throws a NullPointerException when the window holds no map view.
        return view(main).map;
    }

    static MapController presenter(MainActivity main) {
        return (MapController) PlacesJobsTest.map(main).mapPresenter;
    }

    /** The user drags and pinches the map to the place and zoom. */
    public static void moveCamera(MainActivity main, double latitude, double longitude, float zoom) throws Exception {
        // One update that sets both position and zoom, as a drag and a pinch together would.
        CameraUpdateImpl update = new CameraUpdateImpl(CameraUpdateImpl.LAT_LNG_ZOOM);
        update.latLng = new LatLng(latitude, longitude);
        update.zoom = zoom;
        // With a null callback the move is not awaited; the settle after it lets the settled
        // camera trigger the area load.
        map(main).moveCamera(update, null);
        settle(1500);
    }

    public static void assertCamera(double latitude, double longitude, float zoom, MainActivity main) {
        LatLng at = map(main).camera.target;
        // A tolerance of 1e-3 degrees, about 110 m of latitude.
        assertEquals(at.toString(), latitude, at.latitude, 1e-3);
        assertEquals(at.toString(), longitude, at.longitude, 1e-3);
        assertEquals(zoom, map(main).camera.zoom, 1e-3);
    }

    /** The pin of the station, by the marker the map holds for it. */
    static MarkerImpl pin(MainActivity main, int placeId) {
        // The presenter's entries are read as a HashMap from StationInfo to Marker and matched by
        // station id.
        for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) presenter(main).stationMarkers.entries).entrySet()) {
            if (((StationInfo) entry.getKey()).id == placeId) {
                // The presenter's Marker gives only an id, so the MarkerImpl with icon, anchor and
                // z-index is looked up among the map's markers by that id.
                return marker(main, ((Marker) entry.getValue()).getId());
            }
        }
        throw new AssertionError("no pin for " + placeId);
    }

    static MarkerImpl marker(MainActivity main, String id) {
        for (MarkerImpl marker : map(main).markers) {
            if (marker.id.equals(id)) return marker;
        }
        // Null when the map holds no marker with that id.
        return null;
    }

    static void tap(MapRenderView view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart read as a tap, not a drag or long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper delivers the work the touch posted.
        ShadowLooper.idleMainLooper();
    }

    /** A finger on the middle of the marker's icon. */
    static void tap(MainActivity main, MarkerImpl marker) {
        float[] p = map(main).toScreen(marker.position);
        // The anchor is the fraction of the icon that sits on the position, so adding (0.5 −
        // anchor) of the icon's size moves from the anchor to the icon's centre. For an anchor of
        // (0.5, 1.0), at the bottom middle, x stays and y moves half an icon up.
        tap(view(main), p[0] + marker.icon.getWidth() * (0.5F - marker.anchorU), p[1] + marker.icon.getHeight() * (0.5F - marker.anchorV));
    }

    /**
     * Hue in degrees, 0 to 360, the measure the pin colours are checked by.
     */
    static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    static void search(MainActivity main, String text) {
        MenuItem item = ((android.widget.Toolbar) main.findViewById(R.id.DLToolbar)).getMenu().findItem(R.id.PLSearchMenuItem);
        // The SearchView exists only once the action view is expanded; the query is then set with
        // submit true, as if the user pressed search.
        item.expandActionView();
        ((android.widget.SearchView) item.getActionView()).setQuery(text, true);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void zoomedOutBadgesZoomInOnTapThenPinsAreColouredAgainstTheirCountrysLegend() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        // the start shows the Netherlands and Belgium: only cluster badges, no legend
        GoogleMapImpl map = map(main);
        // When the badge count equals the map's whole marker count, no single station pin is shown
        // at this zoom.
        int badges = ((HashMap<?, ?>) presenter(main).groupMarkers.entries).size();
        assertTrue(badges > 1);
        assertEquals(badges, map.markers.size());
        assertEquals(View.GONE, main.findViewById(R.id.legends).getVisibility());
        float zoom = map.camera.zoom;
        // Copied before the tap because the map's marker list changes as the camera zooms in.
        List<MarkerImpl> shown = new ArrayList<>(map.markers);
        tap(main, shown.get(0));
        settle(300);
        // one level in, on the tapped badge (the topmost under the finger)
        assertEquals(zoom + 1, map.camera.zoom, 1e-3);
        boolean onABadge = false;
        for (MarkerImpl badge : shown) {
            // Exact equality: the camera must be centred on a badge's own position.
            onABadge |= badge.position.latitude == map.camera.target.latitude && badge.position.longitude == map.camera.target.longitude;
        }
        assertTrue(map.camera.toString(), onABadge);

        // between Rotterdam and Antwerpen the settled camera loads both countries' stations
        moveCamera(main, 51.57, 4.46, 9);
        // Station ids now pinned: two from each country.
        assertEquals("[106, 107, 201, 202]", PlacesJobsTest.markerIds(main).toString());
        assertEquals(4, map.markers.size());
        ViewGroup legends = main.findViewById(R.id.legends);
        // Four legend children for two countries.
        assertEquals(4, legends.getChildCount());
        // one legend per country
        assertEquals("Belgium", ((TextView) legends.getChildAt(0)).getText().toString());
        // Each country takes two children, with its name at an even index: Belgium at 0, the
        // Netherlands at 2.
        assertEquals("Netherlands", ((TextView) legends.getChildAt(2)).getText().toString());

        // the pin head's hue follows the legend: average 45°, 1° per 0.1 cent cheaper, 0.5° dearer
        int[][] expected = {{106, 1931, 1959, 31}, {107, 1931, 1909, 67}, {201, 1811, 1799, 57}, {202, 1811, 1819, 41}};
        for (int[] e : expected) {
            StationInfo station = station(main, e[0]);
            assertEquals(e[1], station.getPriceLevel().averagePrice);
            assertEquals(Integer.valueOf(e[2]), station.getFuelInfo().getPrice());
            Bitmap icon = pin(main, e[0]).icon;
            // c serves as both coordinates of the head's centre. The hue is sampled 24% of the
            // icon's width above it, within one degree.
            int c = icon.getWidth() / 2;
            assertEquals("pin " + e[0], e[3], hue(icon.getPixel(c, c - (int) (icon.getWidth() * 0.24F))), 1.0F);
            // a cross (through the head's centre) on every station not open now
            assertEquals("pin " + e[0], station.getOpenStatus() != OpeningStatus.OPEN, icon.getPixel(c, c) == 0xFF444444);
        }
        // The loop's cross check requires a cross exactly on pins whose station is not open. 107
        // is one of those, and it is also cheaper than 106 (1909 against 1959 at the same 1931
        // average), so it must lie above.
        assertEquals(OpeningStatus.WONT_OPEN, station(main, 107).getOpenStatus());
        // the cheaper pin lies on top
        assertTrue(pin(main, 107).zIndex > pin(main, 106).zIndex);

        // moving on: the kept stations keep their pins, the others' are removed
        MarkerImpl kept = pin(main, 107);
        moveCamera(main, 51.926, 4.4725, 13);
        assertEquals("[106, 107]", PlacesJobsTest.markerIds(main).toString());
        assertEquals(2, map.markers.size());
        assertTrue(map.markers.contains(kept));
        // One country remains, so two legend children.
        assertEquals(2, legends.getChildCount());
    }

    static StationInfo station(MainActivity main, int id) {
        // Scans the keys of the same map pin() uses, and fails when the presenter holds no such
        // station.
        for (Object station : ((HashMap<?, ?>) presenter(main).stationMarkers.entries).keySet()) {
            if (((StationInfo) station).id == id) return (StationInfo) station;
        }
        throw new AssertionError("no station " + id);
    }

    @Test
    public void showOnMapAndPinTapsOpenTheInfoWindowWhoseTapOpensTheDetails() throws Exception {
        // "show on map" from the details: the station's window is open
        Intent showOnMap = new Intent(NavigationTest.AT_AMSTEL).putExtra("com.elneto.places.place_id", 101);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, showOnMap).setup().get();
        settle(1500);
        // The station's own pin is the map's info marker, so its window is the one open.
        assertEquals(pin(main, 101), map(main).infoMarker);
        PlaceInfoBox box = (PlaceInfoBox) map(main).infoView;
        assertEquals("Shell Amstel", box.title);
        // sameAs compares the bitmaps pixel by pixel with the brand's icon resource.
        assertTrue(box.icon.sameAs(android.graphics.BitmapFactory.decodeResource(main.getResources(),
                app.mapinfo.FuelBrandIcons.findBrandIcon("Shell"))));
        assertEquals("Euro 95: € 1.94", box.detailText);
        assertEquals('9', box.detailSuffix);
        assertEquals("tomorrow € 1.92", box.extraText);
        assertEquals('9', box.extraSuffix);
        assertNotNull(box.extraIcon);
        assertEquals(3, box.badges.length);
        // open around the clock: no hours line
        assertNull(box.subtitle);

        float[] p = map(main).toScreen(map(main).infoMarker.position);
        MarkerImpl pin = map(main).infoMarker;
        // From the pin's anchor, up by the part of the icon above it (height × anchorV) to the
        // icon's top, then half the measured box height more: the middle of a window drawn just
        // above the pin.
        tap(view(main), p[0], p[1] - pin.icon.getHeight() * pin.anchorV - box.getMeasuredHeight() / 2F);
        // The intent the tap started must name the details screen and carry station 101.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(101, details.getIntExtra("com.elneto.places.place_id", -1));

        // a tap on a pin opens its window; a closed station's gives today's hours and marks the price
        moveCamera(main, 51.93, 4.445, 15);
        // After the camera move no window is open.
        assertNull(map(main).infoView);
        tap(main, pin(main, 107));
        assertEquals(pin(main, 107), map(main).infoMarker);
        box = (PlaceInfoBox) map(main).infoView;
        assertEquals("AVIA Kleinpolder", box.title);
        // For this closed station the hours line says so and the price is marked as closed now;
        // there is no second price line.
        assertEquals("Closed today", box.subtitle);
        assertEquals("Euro 95: € 1.90 (closed now)", box.detailText);
        assertNull(box.extraText);
    }

    @Test
    public void searchMovesTheCameraAndTellsWhatItCouldNotFind() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, NavigationTest.AT_AMSTEL).setup().get();
        settle(1500);
        // The request count before the search; exactly one more after it is the area load for the
        // new camera.
        int requests = LocalServerRunner.server.requests.size();
        search(main, "Rotterdam");
        settle(1500);
        // to the place at the same zoom; the settled camera loads the area
        assertCamera(51.926, 4.4725, 15, main);
        assertEquals(requests + 1, LocalServerRunner.server.requests.size());
        // The area request's north bound starts with 51.9, so it covers the searched place rather
        // than the start area.
        assertTrue(PlacesJobsTest.lastRequest(LocalServerRunner.server).contains("northLat=51.9"));

        search(main, "Atlantis");
        settle(300);
        // A place that cannot be found gives a toast and leaves the camera where it was.
        assertEquals(main.getString(R.string.pl_error_location_not_found, "Atlantis"), ShadowToast.getTextOfLatestToast());
        assertCamera(51.926, 4.4725, 15, main);
    }

    @Test
    public void withoutNetworkTheSearchShowsItsError() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, NavigationTest.AT_AMSTEL).setup().get();
        settle(1000);
        // A null active network makes the device report no connection.
        shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        search(main, "Utrecht");
        // No settle is needed: the error toast already shows once search() has run the main
        // looper.
        assertEquals(main.getString(R.string.pl_error_in_search, "Utrecht"), ShadowToast.getTextOfLatestToast());
        // The camera stays at the AT_AMSTEL start.
        assertCamera(52.356, 4.912, 15, main);
    }

    /** The user opens the toolbar's overflow menu (the activity prepares it again) and closes it. */
    static android.view.Menu overflow(MainActivity main) {
        android.widget.Toolbar toolbar = main.findViewById(R.id.DLToolbar);
        // Showing the overflow makes the activity prepare its menu, which sets each item's
        // visibility; hiding it leaves the menu readable with those states.
        toolbar.showOverflowMenu();
        ShadowLooper.idleMainLooper();
        toolbar.hideOverflowMenu();
        return toolbar.getMenu();
    }

    @Test
    public void theMapTypeMenuShowsTheOtherTypeAndSwitches() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        // The map type is read straight from the map: 1 at a fresh start, 4 after choosing
        // satellite.
        assertEquals(1, map(main).mapType);
        android.view.Menu menu = overflow(main);
        assertFalse(menu.findItem(R.id.PLMapTypeNormalMenuItem).isVisible());
        assertTrue(menu.findItem(R.id.PLMapTypeSatelliteMenuItem).isVisible());
        // clickMenuItem is true only when the activity handled the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.PLMapTypeSatelliteMenuItem));
        settle(300);
        assertEquals(4, map(main).mapType);
        menu = overflow(main);
        assertTrue(menu.findItem(R.id.PLMapTypeNormalMenuItem).isVisible());
        assertFalse(menu.findItem(R.id.PLMapTypeSatelliteMenuItem).isVisible());
        assertTrue(shadowOf(main).clickMenuItem(R.id.PLMapTypeNormalMenuItem));
        settle(300);
        assertEquals(1, map(main).mapType);
        assertTrue(overflow(main).findItem(R.id.PLMapTypeSatelliteMenuItem).isVisible());
    }

    @Test
    public void theCameraComesBackAfterRecreationAndOnANewStart() throws Exception {
        // The controller is kept so the same activity can be recreated and later torn down.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle(1000);
        moveCamera(controller.get(), 52.09, 5.11, 12);
        shadowOf(controller.get()).clickMenuItem(R.id.PLMapTypeSatelliteMenuItem);
        settle(300);
        // Rebuilds the activity as on a configuration change, passing its saved state.
        controller.recreate();
        settle(1500);
        assertCamera(52.09, 5.11, 12, controller.get());
        assertEquals(4, map(controller.get()).mapType);
        // The restored camera loads its area's stations again.
        assertEquals("[104, 105]", PlacesJobsTest.markerIds(controller.get()).toString());

        // A full teardown; the activity built next has no saved instance state, so its camera must
        // come from what was stored.
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        assertCamera(52.09, 5.11, 12, again);
    }

    /** Records the refreshes the area's loader schedules (and lets the timer hold them). */
    static final class RecordingTimer extends Timer {
        /**
         * Parallel lists: tasks[i] was scheduled with delays[i].
         */
        final List<TimerTask> tasks = new ArrayList<>();
        final List<Long> delays = new ArrayList<>();

        RecordingTimer() {
            // A daemon timer, so tasks left pending do not keep the test JVM running.
            super(true);
        }

        @Override
        public void schedule(TimerTask task, long delay) {
            tasks.add(task);
            delays.add(delay);
            // Delegating keeps the tasks really scheduled, so cancel() below reports whether each
            // is still pending.
            super.schedule(task, delay);
        }
    }

    @Test
    public void theShownAreaReloadsEveryHalfHourWithOneRefreshPending() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, NavigationTest.AT_AMSTEL).setup().get();
        settle(1500);
        app.details.PlacesMapFragment fragment = PlacesJobsTest.map(main);
        // With loader id 1 already in use, initLoader returns the running area loader rather than
        // creating a new one.
        SearchLoader area = (SearchLoader) LoaderManager.getInstance(fragment).initLoader(1, null, fragment.searchLoaderCallbacks);
        RecordingTimer timer = new RecordingTimer();
        // The loader's own timer is cancelled so its pending refresh cannot fire during the test,
        // then the recorder takes its place.
        area.loader.timer.cancel();
        area.loader.timer = timer;
        int requests = LocalServerRunner.server.requests.size();
        for (int run = 1; run <= 2; run++) {
            // half an hour later (the cache, kept 15 minutes, is stale by then) the pending refresh runs
            area.loader.placeStore.lastUpdateTime -= TimeUnit.MINUTES.toMillis(30);
            // The first run starts a refresh by hand; the second runs the refresh the first one
            // scheduled on the recorder.
            TimerTask due = run == 1 ? new app.places.RefreshTask(area.loader) : timer.tasks.get(timer.tasks.size() - 1);
            due.run();
            settle(1500);
            // Exactly one server request per run.
            assertEquals(requests + run, LocalServerRunner.server.requests.size());
            assertEquals("[101]", PlacesJobsTest.markerIds(main).toString());
        }
        int pending = 0;
        for (int i = 0; i < timer.tasks.size(); i++) {
            // Every refresh was scheduled 30 minutes ahead.
            assertEquals(TimeUnit.MINUTES.toMillis(30), (long) timer.delays.get(i));
            // cancel() is true only for a task still scheduled. A count of exactly one means only
            // one recorded refresh was still live at the end.
            pending += timer.tasks.get(i).cancel() ? 1 : 0;
        }
        assertEquals(1, pending);
    }
}
