// Stand-in for androidx.core.content.ContextCompat.getDrawable(context, id).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableResolver {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
