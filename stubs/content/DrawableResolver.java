// Stands in for androidx.core.content.ContextCompat (the permission check the app calls).
package content;

import android.content.Context;

public final class DrawableResolver {
    /** 0 (PERMISSION_GRANTED) when the app holds the permission, -1 otherwise. */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
