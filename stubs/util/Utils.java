// Stand-in for Kotlin Intrinsics null check and the ads SDK event reporter.
package util;

import android.util.Pair;

public final class Utils {
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
    public static void reportEvent(Object logger, Object config, String action, Pair... params) {}
}
