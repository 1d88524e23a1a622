// Stands in for DrawableCompat's WrappedDrawable: the framework DrawableWrapper does the work.
package app.graphics.tint;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.DrawableWrapper;

public class TintDrawableWrapper extends DrawableWrapper {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public TintDrawableWrapper(TintDrawableState state, Resources res) {
        super(state.drawableState != null ? state.drawableState.newDrawable(res) : null);
    }
}
