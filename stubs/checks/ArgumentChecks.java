// Stand-in for Play services Preconditions (checkNotNull with message, checkMainThread).
package checks;

import android.os.Looper;

public final class ArgumentChecks {
    public static Object checkInitialized(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
