// Stands in for androidx.core.graphics.drawable.DrawableCompat (setTint), handing on to the framework Drawable.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
