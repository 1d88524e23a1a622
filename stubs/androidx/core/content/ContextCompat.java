// Stand-in for androidx.core.content.ContextCompat: getDrawable, getColor and checkSelfPermission.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** 0 (PERMISSION_GRANTED) when the app holds the permission, -1 otherwise. */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // Only the plain permission check is made; for POST_NOTIFICATIONS below API 33 the library
        // answers from whether notifications are enabled.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
