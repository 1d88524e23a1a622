// Stands in for androidx.core.os.BuildCompat (the version check the app calls).
package build;

import android.os.Build;

public final class BuildVersion {
    /** POST_NOTIFICATIONS is a runtime permission from API 33 on. */
    public static boolean supportsNotificationPermission() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
