/*
 * Caches typefaces by asset path in one static map, so each path is loaded from assets once per
 * process.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Typefaces from the app's assets, each file loaded once.
 */
public final class FontUtils {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    /**
     * The method is synchronized because the shared HashMap is not thread-safe; concurrent first
     * calls for one path still create only one typeface.
     */
    public static synchronized Typeface loadTypeface(Context context, String assetPath) {
        Typeface typeface = cache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            cache.put(assetPath, typeface);
        }
        return typeface;
    }

    /**
     * The view must be a TextView, or the cast throws ClassCastException.
     */
    public static void applyTypeface(Typeface typeface, View view) {
        ((TextView) view).setTypeface(typeface);
    }
}
