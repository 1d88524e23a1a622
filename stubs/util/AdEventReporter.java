// Stand-in for the ads SDK event reporter.
package util;

import android.util.Pair;

public final class AdEventReporter {
    public static void reportEvent(Object logger, Object config, String action, Pair... params) {}
}
