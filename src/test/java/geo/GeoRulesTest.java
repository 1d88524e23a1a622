/*
 * Tests the geometry the map and list rely on: LatLngBounds2 scaling around its centre, clamping
 * at the poles and wrapping across the antimeridian, and LocationPoint distances in whole metres
 * and their nearest-first comparator, with Spatial.UNKNOWN as the point without a fix.
 */
package geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The area and distance rules the map loads, the list's distances and its distance order rest on. */
public class GeoRulesTest {
    /**
     * Wraps an android.location.Location with the given coordinates in a LocationPoint.
     */
    static LocationPoint at(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return new LocationPoint(location);
    }

    @Test
    public void scaleKeepsTheCentreAndGrowsEachSpanAndContainsIncludesTheEdges() {
        // the map asks for its visible area * 1.3, the loader for that area * 2
        LatLngBounds2 area = new LatLngBounds2(52.0, 4.0, 53.0, 5.0).scale(1.3);
        // Each span of 1.0 degree grows to 1.3 around the centre 52.5, 4.5, so 0.65 either side:
        // 51.85 to 53.15 and 3.85 to 5.15.
        assertEquals(51.85, area.south, 1e-9);
        assertEquals(53.15, area.north, 1e-9);
        assertEquals(3.85, area.west, 1e-9);
        assertEquals(5.15, area.east, 1e-9);
        // A corner point is contained, so contains includes the edges; just past the north or west
        // edge is outside.
        assertTrue(area.contains(51.85, 5.15));
        assertFalse(area.contains(53.16, 4.5));
        assertFalse(area.contains(52.5, 3.84));
        // near the poles the latitude is clamped, not wrapped
        LatLngBounds2 polar = new LatLngBounds2(80, 0, 88, 10).scale(2);
        // Centre 84 and span 8 grow to span 16, which is 76 to 92; north is clamped to 90 while
        // south stays at 76.
        assertEquals(90, polar.north, 0);
        assertEquals(76, polar.south, 0);
    }

    @Test
    public void boxesAcrossTheAntimeridianContainBothSidesAndScaleAcrossIt() {
        // West 170 and east -170 describe a box that crosses the antimeridian; its span is 20
        // degrees, from 170 east to 190.
        LatLngBounds2 pacific = new LatLngBounds2(-10, 170, 10, -170);
        assertEquals(20, pacific.getLongitudeSpan(), 1e-9);
        assertTrue(pacific.contains(0, 179));
        assertTrue(pacific.contains(0, -175));
        assertFalse(pacific.contains(0, 0));
        LatLngBounds2 wider = pacific.scale(2);
        // Span 20 doubles to 40 around the centre 180, giving 160 to 200, and 200 is written as
        // -160.
        assertEquals(160, wider.west, 1e-9);
        assertEquals(-160, wider.east, 1e-9);
        // a box that grows past a whole turn covers every longitude
        assertEquals(LatLngBounds2.WORLD, new LatLngBounds2(-90, -100, 90, 100).scale(2));
    }

    @Test
    public void distancesAreWholeMetresAndNoFixHasNone() {
        // about 99.9 m north of the point: rounded, not truncated
        assertEquals(Integer.valueOf(100), at(52.0, 5.0).distanceTo(at(52.000898, 5.0)));
        assertEquals(Integer.valueOf(99), at(52.0, 5.0).distanceTo(at(52.000894, 5.0)));
        assertEquals(Integer.valueOf(2162), at(52.37, 4.89).distanceTo(at(52.356, 4.912)));
        // A point without a fix is not valid and has no distance to anything, returning null
        // rather than a number.
        assertFalse(Spatial.UNKNOWN.isValid());
        assertNull(Spatial.UNKNOWN.distanceTo(at(52.0, 5.0)));
    }

    @Test
    public void theDistanceOrderPutsTheNearestFirstAndWithoutAFixKeepsTheOrder() {
        LocationPoint damrak = at(52.376, 4.897);
        LocationPoint utrecht = at(52.09, 5.12);
        LocationPoint amstel = at(52.356, 4.912);
        LocationPoint rotterdam = at(51.92, 4.48);
        List<LocationPoint> points = new ArrayList<>(Arrays.asList(rotterdam, utrecht, amstel, damrak));
        // The comparator is made from a point and puts the points nearest to it first.
        Collections.sort(points, at(52.37, 4.89).comparator());
        assertEquals(Arrays.asList(damrak, amstel, utrecht, rotterdam), points);
        assertEquals(0, at(52.37, 4.89).comparator().compare(amstel, amstel));
        List<LocationPoint> unsorted = new ArrayList<>(Arrays.asList(rotterdam, utrecht, amstel));
        // Collections.sort is stable, so a comparator that ties every pair leaves the input order,
        // which is what this checks.
        Collections.sort(unsorted, Spatial.UNKNOWN.comparator());
        assertEquals(Arrays.asList(rotterdam, utrecht, amstel), unsorted);
    }
}
