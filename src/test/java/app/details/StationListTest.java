/*
 * Covers the station list three ways. The first test drives the whole path: a device fix, the main
 * screen over Amsterdam, the list menu item, then a PlacesListActivity built from the intent
 * MainActivity started, whose rows, sort menu, sort preference and logs are read after each sort.
 * The second builds PlaceListAdapter directly from StationInfo objects parsed from inline JSON.
 * The third checks ListViewItemTracker's recorded row tops on a bare ListView. deviceAt and logged
 * are shared with the other tests in this package.
 */
package app.details;

import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.MainActivity;
import com.elneto.dl_tankservice.controller.PlacesListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.places.DutchTime;
import app.places.PlacesJobsTest;
import app.places.StationInfo;
import app.places.StationListItem;
import app.ui.badge.ListViewItemTracker;
import geo.LocationPoint;
import geo.Spatial;
import server.LocalServerRunner;

/** The list of the map's area (rows, banner row, sorting, menu) and the row rules of PlaceListAdapter. */
@RunWith(LocalServerRunner.class)
public class StationListTest {
    /** A device fix, the location permission granted. */
    public static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Without setTime the fix would carry time 0; the wall clock makes it a current fix.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The analytics and ads lines logged so far. */
    public static String logged(String tag) {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Each message ends with its own newline, so callers match the latest lines with
            // endsWith and earlier ones with contains.
            lines.append(item.msg).append('\n');
        }
        return lines.toString();
    }

    /** What a list row shows: name, price (small digit), distance, hint, services, flag. */
    static String row(View view) {
        StringBuilder text = new StringBuilder();
        // The field order fixes the pipe-separated layout the tests compare against; a visible
        // field adds its text even when empty, so "||" marks a shown empty field and "-" a hidden
        // one.
        for (int id : new int[] {R.id.RowName, R.id.RowPrice, R.id.RowPriceSmall, R.id.RowDistance, R.id.RowExpectedPrice, R.id.RowServices}) {
            TextView field = view.findViewById(id);
            text.append(field.getVisibility() == View.VISIBLE ? field.getText() : "-").append('|');
        }
        return text.append(view.findViewById(R.id.RowCountry).getVisibility() == View.VISIBLE ? "flag" : "-").toString();
    }

    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated fresh with no convert view, whatever is on screen. A null item
            // marks the banner row, which is reported only by its visibility.
            View view = list.getAdapter().getView(i, null, list);
            rows.add(list.getAdapter().getItem(i) == null ? (view.getVisibility() == View.VISIBLE ? "banner" : "hidden banner") : row(view));
        }
        return rows;
    }

    static String sortItems(PlacesListActivity list) {
        Menu menu = shadowOf(list).getOptionsMenu();
        // Called on the shadow's menu so visibility reflects the current sort; only the sort not
        // in use is offered, e.g. "distance " while sorted by price.
        list.onPrepareOptionsMenu(menu);
        return (menu.findItem(R.id.SortDistanceMenuItem).isVisible() ? "distance " : "")
                + (menu.findItem(R.id.SortPriceMenuItem).isVisible() ? "price" : "");
    }

    @Test
    public void theAreasStationsListWithPriceAndDistanceAndSortByDistanceAndPrice() throws Exception {
        deviceAt(52.37, 4.89);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1000);
        // the camera settles over Amsterdam, as after the user's pan and zoom
        PlacesJobsTest.map(main).listPresenter.onBoundsChanged(PlacesJobsTest.AMSTERDAM);
        settle(1500);
        assertTrue(shadowOf(main).clickMenuItem(R.id.PLListMenuItem));
        // Built from the exact intent MainActivity started, as the system would launch it.
        PlacesListActivity list = Robolectric.buildActivity(PlacesListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(1500);
        ListView rows = list.findViewById(R.id.PLListView);
        // Euro 95 (the default filter) by price; a station with tomorrow's price gets a second row; the banner row stays hidden
        String tango = "Tango Zuidas|€ 1,87|9|4.0 km|-|unmanned|-", tangoTomorrow = "Tango Zuidas|€ 1,86|9|4.0 km|tomorrow|unmanned|-";
        String shell = "Shell Amstel|€ 1,94|9|2.2 km|-|shop, car wash, wifi|-", shellTomorrow = "Shell Amstel|€ 1,92|9|2.2 km|tomorrow|shop, car wash, wifi|-";
        String bp = "BP Sloterdijk|€ 1,92|9|4.0 km|-|bakery|-";
        // By price a station's tomorrow row is its own item: Tango's tomorrow row at 1,86 comes
        // before its today row at 1,87. The hidden banner stays in the third slot.
        assertEquals(Arrays.asList(tangoTomorrow, tango, "hidden banner", shellTomorrow, bp, shell), rows(rows));
        assertEquals("distance ", sortItems(list));

        assertTrue(shadowOf(list).clickMenuItem(R.id.SortDistanceMenuItem));
        settle(300);
        assertEquals(list.getString(R.string.list_sort_by_distance), ShadowToast.getTextOfLatestToast());
        // By distance Shell at 2.2 km leads, then BP and Tango at 4.0 km; the banner is still
        // third.
        assertEquals(Arrays.asList(shellTomorrow, shell, "hidden banner", bp, tangoTomorrow, tango), rows(rows));
        assertEquals("price", sortItems(list));
        // The choice is kept in the "list" preferences under "sort"; only its value after a
        // distance sort, 2, is checked.
        assertEquals(2, list.getSharedPreferences("list", Context.MODE_PRIVATE).getInt("sort", 0));

        assertTrue(shadowOf(list).clickMenuItem(R.id.SortPriceMenuItem));
        settle(300);
        assertEquals(list.getString(R.string.list_sort_by_price), ShadowToast.getTextOfLatestToast());
        // Back in price order, Tango's tomorrow row leads again.
        assertEquals(tangoTomorrow, rows(rows).get(0));
        // the list's banner asks for no ad, the screen and About are logged
        assertTrue(shadowOf(list).clickMenuItem(R.id.AboutMenuItem));
        settle(100);
        assertTrue(logged("Ads"), logged("Ads").contains("Banner request for YOUR_AD_UNIT_ID_LIST: no ad\n"));
        assertTrue(logged("FA"), logged("FA").endsWith("Logging event: screen_view {screen_name=/location/list}\n"
                + "Logging event: select_content {content_type=dialog, item_id=about}\n"
                + "Logging event: screen_view {screen_name=/dialog/info}\n"));
    }

    static StationInfo station(String country, String services, String hours, String price, String nextPrice) throws Exception {
        // Price and nextPrice are spliced in raw, so "null" becomes a JSON null, not a string.
        // Name is empty, and id, brand, city and coordinates are the same for every station.
        return new StationInfo(new JSONObject("{\"id\":7,\"brand\":\"Esso\",\"name\":\"\",\"city\":\"Delft\",\"country\":\"" + country
                + "\",\"lat\":52.388,\"lng\":4.89,\"services\":" + services + ",\"hours\":" + hours
                + ",\"fuel\":{\"name\":\"Euro 95\",\"price\":" + price + ",\"nextPrice\":" + nextPrice + "}}"), null);
    }

    static String row(PlaceListAdapter adapter, int position) {
        // Each call builds a fresh view under a new ListView parent.
        return row(adapter.getView(position, null, new ListView(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void rowsFollowThePriceHintServiceDistanceAndFlagRules() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        Location here = new Location("gps");
        here.setLatitude(52.37);
        here.setLongitude(4.89);
        // Hours [0,2400] stay open all day, while [] gives the station that is closed today in the
        // rows below.
        StationInfo open = station("NL", "[\"shop\",\"unmanned\",\"carwash\"]", "[0,2400]", "1590", "1570");
        StationInfo closed = station("BE", "[\"unmanned\"]", "[]", "1600", "1580");
        StationInfo unknown = station("NL", "[\"bakery\",\"trailer\",\"shop\",\"wifi\",\"highway\"]", "[0,2400]", "null", "null");
        ArrayList<StationListItem> items = new ArrayList<>(Arrays.asList(new StationListItem(open, false),
                new StationListItem(open, true), new StationListItem(closed, false), new StationListItem(unknown, false)));
        // From 52.37, 4.89 to 52.388, 4.89 is 0.018 degrees of latitude, about 2.0 km, the
        // distance every row shows.
        PlaceListAdapter adapter = new PlaceListAdapter(inflater, items, new LocationPoint(here), true);
        // a name-less station shows brand and city; 1590 thousandths as "€ 1,59" and "0"
        assertEquals("Esso Delft|€ 1,59|0|2.0 km|-|shop, car wash|flag", row(adapter, 0));
        assertEquals("Esso Delft|€ 1,57|0|2.0 km|tomorrow|shop, car wash|flag", row(adapter, 1));
        // closed today: tomorrow's price with its hint; "unmanned" only when nothing else is listed
        assertEquals("Esso Delft|€ 1,58|0|2.0 km|tomorrow|unmanned|flag", row(adapter, 2));
        // With NL and BE among the items every row shows a flag, and the BE station's flag is the
        // be drawable; getView is called here with a null parent.
        assertEquals(R.drawable.be, shadowOf(adapter.getView(2, null, null).findViewById(R.id.RowCountry).getBackground()).getCreatedFromResId());
        // bakery or trailer leave the shop out
        assertEquals("Esso Delft|€ ?,??|?|2.0 km|-|bakery, trailer, wifi, highway|flag", row(adapter, 3));

        // no fuel filter and no location: no prices, no distance; one country: no flags
        items.remove(2);
        adapter = new PlaceListAdapter(inflater, items, Spatial.UNKNOWN, false);
        // Empty strings between the pipes: price, small digit and distance are visible but blank,
        // while the hint stays hidden.
        assertEquals("Esso Delft||||-|shop, car wash|-", row(adapter, 0));
        Calendar now = DutchTime.newAmsterdamCalendar();
        // Guarded by the Amsterdam hour: a station whose hours start at 23:00 is still to open
        // only before 23:00, so the case is checked only then.
        if (now.get(Calendar.HOUR_OF_DAY) < 23) {
            StationInfo later = station("NL", "[]", "[2300,2400]", "1590", "null");
            items = new ArrayList<>(Collections.singletonList(new StationListItem(later, false)));
            adapter = new PlaceListAdapter(inflater, items, Spatial.UNKNOWN, true);
            // Today's price with an "expected" hint, a blank distance without a location, and a
            // blank services field for an empty list.
            assertEquals("Esso Delft|€ 1,59|0||expected||-", row(adapter, 0));
        }
    }

    /** Where the re-sorted rows slide from: their tops before the sort, in the list's own coordinates. */
    @Test
    public void rowTopsBeforeASortAreRecordedInTheListsOwnCoordinates() {
        Context context = RuntimeEnvironment.getApplication();
        ListView list = new ListView(context);
        list.setDividerHeight(0);
        list.setAdapter(new ArrayAdapter<String>(context, 0, Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(context);
                row.setLayoutParams(new AbsListView.LayoutParams(100, 50));
                return row;
            }
        });
        // not laid out yet: no row on screen, every top estimated
        ListViewItemTracker tracker = new ListViewItemTracker(list);
        tracker.recordPositions();
        assertEquals(Integer.valueOf(0), tracker.positions.get(7));
        // laid out 100 px down its parent: four rows of 50 on screen, the sixth row estimated below them
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 100, 100, 300);
        tracker.recordPositions();
        // Row 1 sits at 1 × 50 = 50 in the list's own coordinates, not at 150 as in its parent's.
        // Rows 0 to 3 fill the 200 px, so row 5 is off screen and is placed at 5 × 50 = 250,
        // carrying on the 50 px pitch.
        assertEquals(Integer.valueOf(50), tracker.positions.get(1));
        assertEquals(Integer.valueOf(250), tracker.positions.get(5));
    }
}
