// Stands in for androidx.core DrawableCompat (setTint), handing on to the framework Drawable.
package app.firebase;

import android.graphics.drawable.Drawable;

public final class TintHelper {
    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
