/*
 * Exposes the ColorLegend styleable array as one static constant.
 */
package styleable;

import com.elneto.dl_tankservice.R;

/**
 * Attribute arrays of the app's custom views.
 */
public final class StyleableAttrs {
    public static final int[] colorLegend = R.styleable.ColorLegend;
}
