// Stand-in for androidx.core.app.ActivityOptionsCompat: kind 4 with null is "no options"; the scene
// transition form (scene.SceneTransitionOptions) holds framework ActivityOptions.
package options;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import scene.SceneTransitionOptions;

import util.SharedElement;

public class TransitionOptions {
    public final Object options;

    public TransitionOptions(int kind, Object options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return this.options == null ? null : ((ActivityOptions) this.options).toBundle();
    }

    /** makeSceneTransitionAnimation(activity, sharedElements) */
    public static TransitionOptions makeSceneTransition(Activity activity, SharedElement[] sharedElements) {
        Pair<View, String>[] pairs = new Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; i++) {
            pairs[i] = Pair.create(sharedElements[i].view, sharedElements[i].name);
        }
        return new SceneTransitionOptions(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }
}
