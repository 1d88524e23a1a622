/*
 * Opens MainActivity with the NavigationTest.AT_AMSTEL intent, lets it settle and reads the
 * legends container: a country title followed by one ColorLegend whose three labels come from that
 * country's average price. It also checks that changing a label after layout asks for a new
 * layout.
 */
package app.details;

import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.MainActivity;
import com.elneto.dl_tankservice.view.ColorLegend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.LocalServerRunner;

/** The map's price legend: one per country of the shown stations, labelled 0.09 below, at and above the average. */
@RunWith(LocalServerRunner.class)
public class PriceLegendTest {
    @Test
    public void theMapShowsTheCountryLegendAroundItsAveragePrice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                com.elneto.dl_tankservice.controller.NavigationTest.AT_AMSTEL).setup().get();
        settle(1500);
        ViewGroup legends = main.findViewById(R.id.legends);
        assertEquals(View.VISIBLE, legends.getVisibility());
        // Two children: the country's title TextView and its ColorLegend, one pair for the one
        // country shown.
        assertEquals(2, legends.getChildCount());
        assertEquals(main.getString(R.string.country_netherlands), ((TextView) legends.getChildAt(0)).getText().toString());
        // the server's Dutch Euro 95 average is 1931
        ColorLegend legend = (ColorLegend) legends.getChildAt(1);
        // Prices are in thousandths: 1931 − 90 = 1841 shows as € 1.84, 1931 as € 1.93 and 1931 +
        // 90 = 2021 as € 2.02, with a point as the separator where the list uses a comma.
        assertEquals("€ 1.84 | € 1.93 | € 2.02",
                legend.getLowLabel() + " | " + legend.getMiddleLabel() + " | " + legend.getHighLabel());
        // a new label after layout is measured and drawn again
        assertFalse(legend.isLayoutRequested());
        legend.setHighLabel("€ 12.02");
        assertTrue(legend.isLayoutRequested());
    }
}
