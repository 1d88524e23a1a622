// Stands in for DrawableCompat's WrappedDrawableApi21.
package app.graphics.tint;

import android.content.res.Resources;

public final class TintDrawableWrapperApi21 extends TintDrawableWrapper {
    public TintDrawableWrapperApi21(TintDrawableState state, Resources res) {
        super(state, res);
    }
}
