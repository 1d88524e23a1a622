// Stand-in for androidx.core.app.ActivityCompat's API 32 helper: shouldShowRequestPermissionRationale.
package compat;

import android.app.Activity;

public class RationaleApi32 {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
