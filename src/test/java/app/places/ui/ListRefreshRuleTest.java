/*
 * Sends location fixes straight into onLocationChanged of a PlacesListFragment subclass. The
 * subclass counts refreshList calls instead of refreshing and creates no location loader, so the
 * fragment needs no activity. Only the latitude changes, at longitude 5.0, so each step is a pure
 * north–south distance.
 */
package app.places.ui;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.LocalServerRunner;

/** The list's rule for fixes: it refreshes only after the device moved 100 m (whole metres) from the last refresh. */
@RunWith(LocalServerRunner.class)
public class ListRefreshRuleTest {
    /**
     * A new test instance is made for each test method, so the count starts at zero.
     */
    int refreshes;

    final PlacesListFragment list = new PlacesListFragment() {
        @Override
        public void refreshList() {
            refreshes++;
        }

        @Override
        public androidx.loader.content.Loader createLocationLoader() {
            return null;
        }
    };

    void fix(double latitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(5.0);
        list.onLocationChanged(location);
    }

    @Test
    public void theFirstFixRefreshesThenOnly100MetresFromTheLastRefreshCount() {
        fix(52.0);
        assertEquals(1, refreshes);
        // 0.000894 degrees of latitude is about 99.5 m, which stays under the threshold.
        fix(52.000894); // 99.5 m
        assertEquals(1, refreshes);
        // 99.9 m rounds to 100 whole metres, which is enough.
        fix(52.000898); // 99.9 m, 100 in whole metres
        assertEquals(2, refreshes);
        // small steps add up: measured from the last refresh, not from the last fix
        fix(52.000898 + 0.0005);
        // Each step is about 55.6 m. The second one ends about 111 m from the refresh point, so it
        // triggers even though no single step reaches 100 m.
        fix(52.000898 + 0.001);
        assertEquals(3, refreshes);
    }
}
