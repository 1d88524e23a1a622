// Stands in for the Google Mobile Ads logger: writes through android.util.Log.
package p3;

import android.util.Log;

public final class AdsLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
