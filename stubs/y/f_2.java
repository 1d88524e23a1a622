// Stands in for androidx.core.content.ContextCompat.checkSelfPermission.
package y;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
