/*
 * Opens the details screen for station 102, waits for its load, then takes the activity through
 * pause, stop, restart, start and resume. The title is blanked before the restart, so the name can
 * only come back through a new delivery. The request count taken after the first load must not
 * change, so that delivery has to come from the loader's kept result and not from a second
 * request.
 */
package app.places.ui;

import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.PlaceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.LocalServerRunner;
import server.PlacesServer;

/** The station loader's cache: a details screen that stops and starts again shows its station without a new request. */
@RunWith(LocalServerRunner.class)
public class PlaceLoaderTest {
    @Test
    public void aRestartedDetailsScreenGetsTheCachedStationWithoutANewRequest() throws Exception {
        PlacesServer server = LocalServerRunner.server;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailsActivity.class)
                .putExtra("com.elneto.places.place_id", 102);
        ActivityController<PlaceDetailsActivity> details = Robolectric.buildActivity(PlaceDetailsActivity.class, intent).setup();
        settle(1500);
        // Counted after the first load has settled, so only requests made during the restart would
        // change it.
        int requests = server.requests.size();
        TextView title = details.get().findViewById(R.id.Title);
        assertEquals("BP Sloterdijk", title.getText().toString());

        // the user leaves the screen and comes back: stopping cancels, starting delivers the cache
        details.pause().stop();
        settle(500);
        // Blanking the title proves the later text was delivered again, not left over.
        title.setText("");
        details.restart().start().resume();
        settle(1500);
        assertEquals("BP Sloterdijk", title.getText().toString());
        // On failure the message lists every logged request.
        assertEquals(server.requests.toString(), requests, server.requests.size());
    }
}
