// Stand-in for androidx.core.app.ActivityCompat: startActivity with options, and the per-API helpers of
// shouldShowRequestPermissionRationale.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        activity.startActivity(intent, options);
    }

    public static class Api23Impl {
        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    /** Asks the activity, as Api23Impl does. */
    public static class Api31Impl extends Api23Impl {
    }

    /** Asks the activity, as Api23Impl does. */
    public static class Api32Impl extends Api23Impl {
    }
}
