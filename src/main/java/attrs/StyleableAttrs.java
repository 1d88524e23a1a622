/*
 * Exposes the PlaceInfoBox styleable array as one static constant for views.
 */
package attrs;

import com.elneto.dl_tankservice.R;

/**
 * Styleable attribute arrays read by views: the info box's colours (fill, border, text, title).
 */
public final class StyleableAttrs {
    public static final int[] placeInfoBoxAttrs = R.styleable.PlaceInfoBox;
}
