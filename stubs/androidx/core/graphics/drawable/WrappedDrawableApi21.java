// Stands in for androidx.core.graphics.drawable.WrappedDrawableApi21.
package androidx.core.graphics.drawable;

import android.content.res.Resources;

import app.graphics.tint.TintDrawableState;

public final class WrappedDrawableApi21 extends WrappedDrawableApi14 {
    public WrappedDrawableApi21(TintDrawableState state, Resources res) {
        super(state, res);
    }
}
