package app.ui.badge;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import app.view.compat.ViewApi21;
import app.view.compat.ViewHelper;

import java.util.WeakHashMap;

/**
 * Gives the view a background and elevation while the animation runs, and removes both when it
 * ends.
 */
public final class FadeAnimationListener implements Animation.AnimationListener {
    public final float alpha;
    public final View view;

    public FadeAnimationListener(View view, float alpha) {
        super();
        this.view = view;
        this.alpha = alpha;
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationEnd(Animation anim) {
        // Transparent color, which removes the background set at start.
        this.view.setBackgroundColor(0x0);
        WeakHashMap cache = ViewHelper.viewCache;
        // Elevation exists only from API 21. Older devices get just the background change.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewApi21.setElevation(this.view, 0f);
        }
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }


    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationStart(Animation anim) {
        // ARGB color with alpha 0xee: a mostly opaque light gray.
        this.view.setBackgroundColor(0xeeeeeeee);
        WeakHashMap cache = ViewHelper.viewCache;
        if (Build.VERSION.SDK_INT >= 21) {
            // The alpha field is applied as the elevation value.
            ViewApi21.setElevation(this.view, this.alpha);
        }
    }
}
