// Stand-in for androidx.core.app.ActivityOptionsCompat's implementation holding framework ActivityOptions.
package scene;

import android.app.ActivityOptions;

import options.TransitionOptions;

public class SceneTransitionOptions extends TransitionOptions {
    public SceneTransitionOptions(ActivityOptions options) {
        super(0, options);
    }
}
