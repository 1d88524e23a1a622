// Stands in for androidx.core.content.ContextCompat.checkSelfPermission (a) and getColor (b).
package y;

import android.content.Context;

public final class f_2 {
    /** getColor */
    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
