// Stand-in for androidx.core.app.ActivityOptionsCompat: kind 4 with null is "no options"; the scene
// transition form (ActivityOptionsCompatImpl) holds framework ActivityOptions.
package androidx.core.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

public class ActivityOptionsCompat {
    public final Object options;

    public ActivityOptionsCompat(int kind, Object options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return this.options == null ? null : ((ActivityOptions) this.options).toBundle();
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, Pair<View, String>[] sharedElements) {
        android.util.Pair<View, String>[] pairs = new android.util.Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; i++) {
            pairs[i] = android.util.Pair.create(sharedElements[i].first, sharedElements[i].second);
        }
        return new ActivityOptionsCompatImpl(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }

    /** The implementation holding framework ActivityOptions. */
    public static class ActivityOptionsCompatImpl extends ActivityOptionsCompat {
        public ActivityOptionsCompatImpl(ActivityOptions options) {
            super(0, options);
        }
    }

    /** The API 21 helper: one shared element. */
    public static class Api21Impl {
        public static ActivityOptions makeSceneTransitionAnimation(Activity activity, View sharedElement, String sharedElementName) {
            return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
        }
    }
}
