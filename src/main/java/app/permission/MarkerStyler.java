/*
 * Keeps the display info for marker icons and sets a marker's anchor through applyAnchor.
 */
package app.permission;

import app.details.DisplayInfo;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Styles the map's markers: the display values for the icons, and the anchors (4 is the pin's
 * tip at the bottom centre, 1 the centre of a badge).
 */
public final class MarkerStyler {
    public final DisplayInfo iconProvider;

    public MarkerStyler(DisplayInfo iconProvider) {
        this.iconProvider = iconProvider;
    }

    public static void applyAnchor(MarkerOptions spec, int kind) {
        spec.anchorU = 0.5F;
        // U 0.5 centres every marker horizontally; V 1.0 anchors kind 4 on its bottom edge, and
        // other kinds anchor at the middle.
        spec.anchorV = kind == 4 ? 1.0F : 0.5F;
    }
}
