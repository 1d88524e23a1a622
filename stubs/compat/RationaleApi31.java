// Stand-in for androidx.core.app.ActivityCompat's API 31 helper: shouldShowRequestPermissionRationale.
package compat;

import android.app.Activity;

public class RationaleApi31 {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
