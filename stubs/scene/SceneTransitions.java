// Stand-in for androidx.core.app.ActivityOptionsCompat's API 21 helper: one shared element.
package scene;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

public class SceneTransitions {
    public static ActivityOptions makeSceneTransition(Activity activity, View sharedElement, String sharedElementName) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName);
    }
}
