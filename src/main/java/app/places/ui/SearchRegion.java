/*
 * One mutable static value read by every search; it stays WORLD until something reassigns it.
 */
package app.places.ui;

import geo.LatLngBounds2;

/**
 * The region place searches are limited to. LatLngBounds2.WORLD (the default) searches
 * everywhere; any other region limits the search to the Netherlands and Belgium box.
 */
public final class SearchRegion {
    public static LatLngBounds2 bounds = LatLngBounds2.WORLD;
}
