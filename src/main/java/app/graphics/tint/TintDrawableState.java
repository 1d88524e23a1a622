/*
 * Holds the shareable state of a tinted wrapper drawable: the wrapped drawable's constant state,
 * extra configuration flags, and a tint list and mode. New drawables built from it are wrappers
 * chosen by platform level, each given this state and the resources passed in.
 */
package app.graphics.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.WrappedDrawableApi14;
import androidx.core.graphics.drawable.WrappedDrawableApi21;

public final class TintDrawableState extends Drawable.ConstantState {
    public Drawable.ConstantState drawableState;
    public int flags;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = WrappedDrawableApi14.DEFAULT_TINT_MODE;

    /**
     * A null source leaves the defaults: no wrapped state, zero flags, no tint list and the
     * default tint mode. Otherwise the references are shared, not copied.
     */
    public TintDrawableState(TintDrawableState state) {
        if (state != null) {
            this.flags = state.flags;
            this.drawableState = state.drawableState;
            this.tintList = state.tintList;
            this.tintMode = state.tintMode;
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Example: flags 0x4 with a wrapped state reporting 0x200 gives 0x204. With no wrapped
        // state only the own flags count.
        int changingFlags = this.flags;
        Drawable.ConstantState constantState = this.drawableState;
        return changingFlags | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources res) {
        // API 21 and above get WrappedDrawableApi21; older platforms get WrappedDrawableApi14.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new WrappedDrawableApi21(this, res);
        }
        return new WrappedDrawableApi14(this, res);
    }
}
