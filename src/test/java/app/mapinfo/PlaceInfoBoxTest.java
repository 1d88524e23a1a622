package app.mapinfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import server.LocalServerRunner;

/** The info window's hours line: unknown, closed today (no or empty hours), or today's first opening. */
@RunWith(LocalServerRunner.class)
public class PlaceInfoBoxTest {
    @Test
    public void hoursTextTellsUnknownClosedOrTodaysHours() {
        PlaceInfoBox box = new PlaceInfoBox(RuntimeEnvironment.getApplication());
        assertEquals("Opening hours unknown", box.formatOpeningHours(null));
        assertEquals("Closed today", box.formatOpeningHours(new int[0]));
        assertEquals("Closed today", box.formatOpeningHours(new int[] {800, 800}));
        // hours unpadded, minutes in two digits; a second opening the same day is not shown
        assertEquals("Open 6:05 – 13:00", box.formatOpeningHours(new int[] {605, 1300, 1400, 2000}));
    }
}
