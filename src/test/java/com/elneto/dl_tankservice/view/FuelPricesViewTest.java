/*
 * Loads station 101's details and checks the price grid's text cells: a known price is shown as "€
 * " then euros, a comma and three decimals, and an unknown price as question marks. In both cases
 * the last character is the only one raised and shrunk.
 */
package com.elneto.dl_tankservice.view;

import static app.places.PlacesJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.PlaceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.LocalServerRunner;

/** The details' price grid: "€ 1,94" with the tenth of a cent raised and smaller; an unknown price as "€ ?,??". */
@RunWith(LocalServerRunner.class)
public class FuelPricesViewTest {
    /**
     * Returns the first child whose text starts with the prefix, or null if none does; every child
     * is cast to TextView, so a child of another type would throw.
     */
    static TextView cell(FuelPricesView grid, String prefix) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView cell = (TextView) grid.getChildAt(i);
            if (cell.getText().toString().startsWith(prefix)) {
                return cell;
            }
        }
        return null;
    }

    /**
     * For each span type the text must hold exactly one span, covering only the last character;
     * for "€ 1,949" of length 7 that is offsets 6 to 7, the final "9".
     */
    static void assertRaisedLastChar(Spanned price) {
        for (Class<?> style : new Class<?>[] {SuperscriptSpan.class, RelativeSizeSpan.class}) {
            Object[] spans = price.getSpans(0, price.length(), style);
            assertEquals(style.getSimpleName(), 1, spans.length);
            assertEquals(price.length() - 1, price.getSpanStart(spans[0]));
            assertEquals(price.length(), price.getSpanEnd(spans[0]));
        }
    }

    @Test
    public void pricesShowEuroCommaAndARaisedLastDigitOrQuestionMarks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceDetailsActivity.class)
                .putExtra("com.elneto.places.place_id", 101);
        PlaceDetailsActivity details = Robolectric.buildActivity(PlaceDetailsActivity.class, intent).setup().get();
        settle(1500);
        FuelPricesView grid = details.findViewById(R.id.FuelPrices);
        // Euro 95 at 1949 thousandths (the grid's texts: StationDetailsTest)
        TextView euro95 = cell(grid, "€ 1,94");
        assertNotNull(euro95);
        assertEquals("€ 1,949", euro95.getText().toString());
        assertRaisedLastChar((Spanned) euro95.getText());

        // A null price is added as a new cell so the unknown case can be found by its "€ ?"
        // prefix.
        grid.addPriceCell(null, R.style.TextAppearance_Small, 9);
        TextView unknown = cell(grid, "€ ?");
        // The unknown price keeps the known price's shape, with a question mark for each digit,
        // and its last mark is raised like a digit.
        assertEquals("€ ?,???", unknown.getText().toString());
        assertRaisedLastChar((Spanned) unknown.getText());
    }
}
