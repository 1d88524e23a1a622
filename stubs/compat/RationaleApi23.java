// Stand-in for androidx.core.app.ActivityCompat's API 23 helper: shouldShowRequestPermissionRationale.
package compat;

import android.app.Activity;

public class RationaleApi23 {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
