/*
 * Checks two parts of the map's info window. formatOpeningHours builds the hours line from times
 * written as hours × 100 + minutes. onDraw cuts the title with an ellipsis when the box is too
 * narrow. The title check lays the box out at a width derived from the title paint and captures
 * the strings drawn on a recording canvas.
 */
package app.mapinfo;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import server.LocalServerRunner;

/** The info window's hours line: unknown, closed today (no or empty hours), or today's first opening. */
@RunWith(LocalServerRunner.class)
public class PlaceInfoBoxTest {
    @Test
    public void hoursTextTellsUnknownClosedOrTodaysHours() {
        PlaceInfoBox box = new PlaceInfoBox(RuntimeEnvironment.getApplication());
        assertEquals("Opening hours unknown", box.formatOpeningHours(null));
        assertEquals("Closed today", box.formatOpeningHours(new int[0]));
        // Opening and closing at the same time counts as closed.
        assertEquals("Closed today", box.formatOpeningHours(new int[] {800, 800}));
        // hours unpadded, minutes in two digits; a second opening the same day is not shown
        assertEquals("Open 6:05 – 13:00", box.formatOpeningHours(new int[] {605, 1300, 1400, 2000}));
    }

    /** The title drawn when the box's width (after the 48dp of insets and gap) holds only the first chars of it. */
    static String titleDrawn(PlaceInfoBox box, int fitting) {
        // Width of the title's first fitting chars in the title paint.
        float fits = box.titlePaint.measureText(box.title, 0, fitting);
        // Halfway between the widths of fitting and fitting + 1 chars, plus 48dp in pixels, so the
        // first fitting chars fit and one more would not.
        int width = (int) (48 * box.density + (fits + box.titlePaint.measureText(box.title, 0, fitting + 1)) / 2);
        // Laid out by hand, since the box has no parent to do it.
        box.layout(0, 0, width, 400);
        List<String> texts = new ArrayList<>();
        // The overridden drawText records strings instead of drawing them; the first one recorded
        // is returned.
        box.onDraw(new Canvas(Bitmap.createBitmap(width, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts.get(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTitleThatDoesNotFitIsCutWithAnEllipsis() {
        PlaceInfoBox box = new PlaceInfoBox(RuntimeEnvironment.getApplication());
        // An empty badge array, so onDraw has no badges to draw beside the title.
        box.badges = new Drawable[0];
        box.title = "Shell Amstel";
        // one char too wide: what fits gives two chars to the ellipsis
        assertEquals("Shell Ams\u2026", titleDrawn(box, 11));
        // room for one char only
        assertEquals("\u2026", titleDrawn(box, 1));
    }
}
