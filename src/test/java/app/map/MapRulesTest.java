/*
 * Checks which camera the main screen starts with: a position given in the intent wins over the
 * saved camera; a place name that cannot be found leaves the saved camera; and a saved camera
 * outside the Netherlands and Belgium gives way to a camera over that whole region. start writes
 * the wanted saved camera into the activity's preferences, then builds a fresh activity and
 * settles it.
 */
package app.map;

import static app.map.MapJobsTest.assertCamera;
import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.elneto.dl_tankservice.controller.MainActivity;
import com.elneto.dl_tankservice.controller.NavigationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.LocalServerRunner;

/** MapInitAction's start camera: arguments first, then the saved camera if inside the NL/BE region, else that region. */
@RunWith(LocalServerRunner.class)
public class MapRulesTest {
    /**
     * Set by the first start() call and reused by the later ones in the same test.
     */
    SharedPreferences prefs;

    /** Starts the main screen with the camera saved by an earlier run (replaced by the given values). */
    MainActivity start(Intent intent, Float latitude, Float longitude, Float zoom) throws Exception {
        // The first call builds and destroys one activity to get its preferences. Whatever camera
        // it stored is replaced just below.
        if (prefs == null) {
            ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
            first.pause().stop().destroy();
            prefs = first.get().getPreferences(0);
        }
        // Clearing first makes a null argument mean no saved value at all.
        SharedPreferences.Editor editor = prefs.edit().clear();
        if (latitude != null) editor.putFloat("position_latitude", latitude).putFloat("position_longitude", longitude);
        if (zoom != null) editor.putFloat("position_zoom", zoom);
        // commit writes synchronously, so the activity built next reads these values.
        editor.commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(1000);
        return main;
    }

    @Test
    public void theStartCameraComesFromTheArgumentsThenTheSavedCameraInTheRegionThenTheRegion() throws Exception {
        // a position to show beats the saved camera
        assertCamera(52.356, 4.912, 15, start(NavigationTest.AT_AMSTEL, 52.09F, 5.11F, 11F));
        // a place that is not found leaves the saved camera (zoom 7 when none was saved)
        Intent unknownPlace = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.nl/tankservice/atlantis"));
        MainActivity main = start(unknownPlace, 52.09F, 5.11F, null);
        // With no saved zoom, the saved position is shown at zoom 7.
        assertCamera(52.09, 5.11, 7, main);
        // The unknown name stays in the map fragment's arguments, taken from the URL's last path
        // segment.
        assertEquals("atlantis", app.places.PlacesJobsTest.map(main).getArguments().getString("com.elneto.places.location_name"));
        // a saved camera outside the Netherlands and Belgium gives way to the whole region
        MainActivity region = start(new Intent(), 52.0F, 8.0F, 11F);
        // The expected zoom is the map's own, so only the region's centre is checked here; the
        // next line bounds the zoom.
        assertCamera(52.1978, 5.325, MapJobsTest.map(region).camera.zoom, region);
        assertTrue(MapJobsTest.map(region).camera.zoom < 7);
    }
}
