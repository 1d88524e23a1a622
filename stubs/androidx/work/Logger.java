// Stands in for WorkManager's Logger: logs to android.util.Log.
package androidx.work;

import android.util.Log;

public final class Logger {
    private static final Logger instance = new Logger();

    public static String tagWithPrefix(String name) {
        // Not cut to 23 characters as in WorkManager.
        return "WM-" + name;
    }

    public static Logger get() {
        return instance;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
