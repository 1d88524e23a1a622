// Stand-in for androidx.core.app.ActivityOptionsCompat: a bare instance is "no options"; the scene
// transition form (ActivityOptionsCompatImpl) holds framework ActivityOptions.
package androidx.core.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

public class ActivityOptionsCompat {
    public ActivityOptionsCompat() {
    }

    public Bundle toBundle() {
        return null;
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, Pair<View, String>[] sharedElements) {
        // A null sharedElements throws NullPointerException here; the library passes null pairs on
        // instead.
        android.util.Pair<View, String>[] pairs = new android.util.Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; i++) {
            pairs[i] = android.util.Pair.create(sharedElements[i].first, sharedElements[i].second);
        }
        return new ActivityOptionsCompatImpl(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }

    /** The implementation holding framework ActivityOptions. */
    public static class ActivityOptionsCompatImpl extends ActivityOptionsCompat {
        private final ActivityOptions mActivityOptions;

        public ActivityOptionsCompatImpl(ActivityOptions options) {
            this.mActivityOptions = options;
        }

        @Override
        public Bundle toBundle() {
            return this.mActivityOptions.toBundle();
        }
    }

    /** The API 21 helper: one shared element. */
    public static class Api21Impl {
        public static ActivityOptions makeSceneTransitionAnimation(Activity activity, View sharedElement, String sharedElementName) {
            return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
        }
    }
}
