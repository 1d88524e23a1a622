/*
 * Static helpers: analytics delegates to navigation.Navigation.from, failedTask makes a task whose
 * getException returns the given error, and translateName looks a name up in parallel key and
 * value arrays.
 */
package app.navigation;

import android.content.Context;

import app.details.MainAdsController;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.IncompleteTask;

/**
 * Service locator for analytics, plus the task and event-name helpers its callers reach under this
 * name.
 */
public final class Navigation {

    public static MainAdsController analytics(Context context) {
        return navigation.Navigation.from(context);
    }

    /** An already failed task holding error. */
    public static Task failedTask(final Exception error) {
        return new IncompleteTask() {
            @Override
            public Exception getException() {
                return error;
            }
        };
    }

    /**
     * The entry of values at the index where keys holds name, or null when keys lacks it.
     */
    public static String translateName(String name, String[] keys, String[] values) {
        // Only indices present in both arrays are searched, and the first match wins: with keys
        // {a, b} and values {x}, looking up b gives null.
        int count = Math.min(keys.length, values.length);
        for (int i = 0; i < count; i++) {
            if (keys[i].equals(name)) {
                return values[i];
            }
        }
        return null;
    }
}
