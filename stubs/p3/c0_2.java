// Stands in for the Google Mobile Ads logger (zzm): writes through android.util.Log.
package p3;

import android.util.Log;

public final class c0_2 {
    public static void e(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
