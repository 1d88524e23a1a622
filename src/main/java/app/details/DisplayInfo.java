/*
 * Reads a context's screen density and primary colour once, at construction, and holds them for
 * code that takes a ViewSource.
 */
package app.details;

import android.content.Context;

import com.elneto.dl_tankservice.R;

import map.ViewSource;

public final class DisplayInfo implements ViewSource {

    // 1 - sqrt(2) / 2
    public static final float cornerRatio = 1.0f - (float) Math.sqrt(2.0D) / 2.0F;

    public final Context context;
    public final int primaryColor;
    public final float density;

    public DisplayInfo(Context context) {
        this.context = context;
        // Captured once into a final field, so later configuration changes are not seen here.
        this.density = context.getResources().getDisplayMetrics().density;
        this.primaryColor = androidx.core.content.ContextCompat.getColor(context, R.color.primary);
    }
}
