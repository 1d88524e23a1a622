/*
 * Converts a LatLngBounds2 to and from a Bundle of four doubles keyed south, west, north and east.
 */
package placebase;

import android.os.Bundle;

import geo.LatLngBounds2;

/**
 * Carries a map area in loader arguments and intents: toBundle(area) makes the Bundle stored
 * under "com.elneto.places.area", fromArguments(args) reads it back.
 */
public final class AreaBundle {

    /**
     * The returned bundle holds only the four edges; to be read by fromArguments, it must be
     * nested under the area key.
     */
    public static Bundle toBundle(LatLngBounds2 area) {
        Bundle bundle = new Bundle();
        bundle.putDouble("south", area.south);
        bundle.putDouble("west", area.west);
        bundle.putDouble("north", area.north);
        bundle.putDouble("east", area.east);
        return bundle;
    }

    /** Concatenation (FileLock's lock file name). */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** Menu-provider hook of the toolbar menu role (DelegatingHandler); nothing to do here. */
    public static void y(Object provider) {
    }

    /** The area in the arguments, or LatLngBounds2.EMPTY when there is none. */
    public static LatLngBounds2 fromArguments(Bundle args) {
        // Null arguments and arguments without the nested area bundle both fall back to EMPTY.
        Bundle bundle = args == null ? null : args.getBundle("com.elneto.places.area");
        if (bundle == null) {
            return LatLngBounds2.EMPTY;
        }
        // A key missing inside the nested bundle reads as 0.0, the Bundle default for getDouble.
        return new LatLngBounds2(bundle.getDouble("south"), bundle.getDouble("west"),
                bundle.getDouble("north"), bundle.getDouble("east"));
    }
}
