// Stands in for WorkManager's Logger: logs to android.util.Log.
package app.work.logging;

import android.util.Log;

public final class Logger {
    private static final Logger instance = new Logger();

    public static String createTag(String name) {
        return "WM-" + name;
    }

    public static Logger get() {
        return instance;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
