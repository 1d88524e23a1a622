/*
 * Animation listener that highlights a view while an animation runs. On start the view gets a
 * fixed background colour and the given elevation; on end it gets a transparent background and
 * zero elevation.
 */
package app.ui.badge;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.view.ViewCompat.Api21Impl;

public final class FadeAnimationListener implements Animation.AnimationListener {
    public final float elevation;
    public final View view;

    public FadeAnimationListener(View view, float elevation) {
        super();
        this.view = view;
        this.elevation = elevation;
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationEnd(Animation anim) {
        // Removes the background set at start.
        this.view.setBackgroundColor(Color.TRANSPARENT);
        // Elevation exists only from Lollipop on, so older versions change just the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Api21Impl.setElevation(this.view, 0f);
        }
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }


    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationStart(Animation anim) {
        // The end callback resets this colour and the elevation, so the highlight lasts only while
        // the animation runs.
        this.view.setBackgroundColor(0xeeeeeeee);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Api21Impl.setElevation(this.view, this.elevation);
        }
    }
}
