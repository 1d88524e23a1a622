// Stands in for androidx.core.graphics.drawable.WrappedDrawableApi14 (DrawableCompat's wrapped drawable): the
// framework DrawableWrapper does the work.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.DrawableWrapper;

import app.graphics.tint.TintDrawableState;

public class WrappedDrawableApi14 extends DrawableWrapper {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    public WrappedDrawableApi14(TintDrawableState state, Resources res) {
        super(state.drawableState != null ? state.drawableState.newDrawable(res) : null);
    }
}
