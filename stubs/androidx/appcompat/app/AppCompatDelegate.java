// Stand-in for androidx.appcompat.app.AppCompatDelegate: the options-menu invalidation of its activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatDelegate {
    public final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void invalidateOptionsMenu() {
        this.activity.invalidateOptionsMenu();
    }
}
