// Stands in for androidx.core.os.BuildCompat (the version check the app calls).
package androidx.core.os;

import android.os.Build;

public final class BuildCompat {
    /** API 33 (Tiramisu) or later: POST_NOTIFICATIONS is a runtime permission from then on. */
    public static boolean isAtLeastT() {
        // Ignores Tiramisu preview builds, which the library also counts.
        return Build.VERSION.SDK_INT >= 33;
    }
}
