// Stands in for Play services GoogleApiAvailability: plain, no error is resolvable and the error
// dialog is only logged.
package a4;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

public class e_2 {
    public static final e_2 d = new e_2();

    /** isUserResolvableError */
    public final boolean f(int errorCode) {
        return false;
    }

    /** getErrorResolutionPendingIntent */
    public final PendingIntent c(Context context, int errorCode, int requestCode, String tag) {
        return null;
    }

    /** showErrorDialogFragment */
    public final boolean g(Activity activity, int errorCode, int requestCode, Object cancelListener) {
        Log.w("GoogleApiAvailability", "Play services error " + errorCode);
        return false;
    }
}
