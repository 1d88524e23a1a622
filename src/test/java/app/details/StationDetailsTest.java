/*
 * Opens PlaceDetailsActivity for station ids served by the local server and reads its views back
 * as strings. text and cells flatten single views and grids, hours condenses the opening-hours
 * grid to its headers and Sunday rows, and closedRow reports the closed notice. The first test
 * also registers a dialer for the station's number and checks the navigation and dial intents the
 * rows start and the analytics they log. The second walks through stations whose categories share,
 * split or lack hours. Hidden views read as "-" throughout.
 */
package app.details;

import static app.details.StationListTest.logged;
import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.PlaceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.places.DutchTime;
import server.LocalServerRunner;
import ui.CameraUtils;

/** The details screen of a server station; its hours and closed-row rules; call and navigate. */
@RunWith(LocalServerRunner.class)
public class StationDetailsTest {
    /**
     * The place id travels as the intent extra com.elneto.places.place_id; settle lets the station
     * load before any view is read.
     */
    static PlaceDetailsActivity open(int placeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailsActivity.class)
                .putExtra("com.elneto.places.place_id", placeId);
        PlaceDetailsActivity details = Robolectric.buildActivity(PlaceDetailsActivity.class, intent).setup().get();
        settle(1500);
        return details;
    }

    static String text(PlaceDetailsActivity details, int id) {
        TextView view = details.findViewById(id);
        // "-" for a hidden view, so a hidden field and a visible empty one read differently.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "-";
    }

    /** The texts of a grid's cells, "|" between them. */
    static String cells(ViewGroup grid) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Children that are not TextViews are left out, so the join holds only text cells.
            if (grid.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) grid.getChildAt(i)).getText().toString());
            }
        }
        return String.join("|", texts);
    }

    /** The hours grid: its headers and each block's Sunday row (the last of the Monday-first days). */
    static String hours(PlaceDetailsActivity details) {
        ViewGroup grid = details.findViewById(R.id.Hours);
        if (grid.getVisibility() != View.VISIBLE) {
            return "-";
        }
        // A visible grid with no text cells splits into one empty string and so comes back as "".
        String[] cells = cells(grid).split("\\|");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < cells.length; i++) {
            // Sunday must be tested before the "day" suffix, which it also has. A day name
            // consumes only the cell after it: Sunday keeps that cell, other days drop it, and any
            // further cell of the same day passes through on its own, which is how station 204
            // shows "14:00 – 20:00" after its Sunday.
            if (cells[i].equals("Sunday")) {
                shown.add("Sunday " + cells[++i]);
            } else if (cells[i].endsWith("day")) {
                i++;
            } else {
                shown.add(cells[i]);
            }
        }
        return String.join(", ", shown);
    }

    static String closedRow(PlaceDetailsActivity details) {
        // The notice text while the ClosedRow container is visible, "-" otherwise.
        return details.findViewById(R.id.ClosedRow).getVisibility() == View.VISIBLE ? text(details, R.id.ClosedRowText) : "-";
    }

    @Test
    public void detailsShowTheStationAndCallAndNavigateFromIt() throws Exception {
        StationListTest.deviceAt(52.37, 4.89);
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.Dial";
        // Registers an activity for the dial intent of this number with the package manager, so
        // that intent resolves on the test device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(CameraUtils.dialIntent("020-5550101"), dialer);

        PlaceDetailsActivity details = open(101);
        // the device's next fix (the first came before the station was loaded)
        StationListTest.deviceAt(52.37, 4.89);
        settle(100);
        assertEquals("Shell Amstel", text(details, R.id.Title));
        assertEquals(View.VISIBLE, details.findViewById(R.id.BrandImage).getVisibility());
        assertEquals("Wibautstraat 20\n1091 GH  Amsterdam", text(details, R.id.AddressText));
        // From the fix at 52.37, 4.89 to the station at 52.356, 4.912 is about 1.56 km north–south
        // and 1.50 km east–west, about 2.16 km straight, shown as 2.2 km.
        assertEquals("2.2 km", text(details, R.id.Distance));
        assertEquals("-", text(details, R.id.CommentText));
        // now and tomorrow per fuel (the fuel is open 24/7)
        String prices = cells((ViewGroup) details.findViewById(R.id.FuelPrices));
        // Prices show three decimals here, e.g. 1949 thousandths as € 1,949; V-Power 98 has no
        // tomorrow cells.
        assertTrue(prices, prices.startsWith("Euro 95|€ 1,949|tomorrow|€ 1,929|V-Power 98|€ 2,079|Diesel|€ 1,789|tomorrow|€ 1,799|"));
        assertEquals("Shop|Car wash|Free wifi", cells((ViewGroup) details.findViewById(R.id.Services)));
        // Shop, Autogas and Car wash each get a block with a Sunday row, while Fuel has only its
        // 24/7 header.
        assertEquals("Shop, Sunday 9:00 – 18:00, Fuel 24/7, Autogas, Sunday 7:00 – 22:00, Car wash, Sunday closed", hours(details));

        assertEquals(View.VISIBLE, details.findViewById(R.id.NavigationRow).getVisibility());
        details.findViewById(R.id.NavigationRow).performClick();
        Intent navigate = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        // The navigation target is the station's coordinates, not its address text.
        assertEquals("google.navigation:q=52.356,4.912", navigate.getDataString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.PhoneRow).getVisibility());
        details.findViewById(R.id.PhoneRow).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:020-5550101", call.getDataString());

        // no ad in the details banner; the screen and the buttons are logged
        ViewGroup banner = details.findViewById(R.id.DetailsBanner);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        assertTrue(logged("Ads"), logged("Ads").contains("Banner request for YOUR_AD_UNIT_ID_DETAILS: no ad\n"));
        // endsWith fixes the order: the screen view, then navigation before call, as the rows were
        // clicked.
        assertTrue(logged("FA"), logged("FA").endsWith("Logging event: screen_view {screen_name=/location/detail}\n"
                + "Logging event: navigate_to_station {screen=details, type=button}\n"
                + "Logging event: call_station {screen=details, type=button}\n"));
    }

    @Test
    public void hoursAndTheClosedRowFollowTheCategoriesOfTheStation() throws Exception {
        // one block for fuel, shop and bakery
        PlaceDetailsActivity details = open(102);
        assertEquals("Opening hours, Sunday 8:00 – 22:00, Bakery during shop hours", hours(details));
        // fuel 24/7 and no shop hours: the shop follows the fuel
        details = open(103);
        assertEquals("Fuel 24/7", hours(details));
        assertEquals("-", closedRow(details));
        // no phone number: no call row
        assertEquals(View.GONE, details.findViewById(R.id.PhoneRow).getVisibility());
        details = open(105);
        assertEquals("Shop, Sunday 6:00 – 23:00, Fuel 24/7, Autogas 24/7", hours(details));
        Calendar now = DutchTime.newAmsterdamCalendar();
        int hhmm = now.get(Calendar.HOUR_OF_DAY) * 100 + now.get(Calendar.MINUTE);
        // Depends on the Amsterdam clock: hhmm is hour × 100 + minute, so 22:59 gives 2259, inside
        // 600 up to but not including 2300, and no row; 23:05 gives 2305 and the shop-closed text.
        // Fuel is 24/7, so only the shop is reported.
        assertEquals(hhmm >= 600 && hhmm < 2300 ? "-" : details.getString(R.string.detail_closed_shop), closedRow(details));
        details = open(201);
        // Here the car wash takes the shop's hours while the fuel has its own block.
        assertEquals("Fuel, Sunday 6:00 – 22:00, Shop, Sunday closed, Car wash during shop hours", hours(details));
        details = open(202);
        assertEquals("Open 24/7", hours(details));
        assertEquals("-", closedRow(details));
        // two ranges on one day; a bakery with its own hours
        details = open(204);
        assertEquals("Opening hours, Sunday 8:00 – 13:00, 14:00 – 20:00, Bakery, Sunday closed", hours(details));
        // closed every day, with the server's comment
        details = open(107);
        assertEquals("Opening hours, Sunday closed", hours(details));
        // Closed on every day gives the all-closed notice instead of the shop one.
        assertEquals(details.getString(R.string.detail_closed_all), closedRow(details));
        // a fuel that won't open today says so before its price
        assertEquals("tomorrow|Euro 95|€ 1,909|tomorrow|Diesel|€ 1,759", cells((ViewGroup) details.findViewById(R.id.FuelPrices)));
        assertEquals("Tijdelijk gesloten wegens verbouwing", text(details, R.id.CommentText));
        // no hours known
        details = open(108);
        assertEquals("-", hours(details));
    }
}
