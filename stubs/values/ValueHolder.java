// Stand-in for Crashlytics UnavailableAnalyticsEventLogger.
package values;

import android.os.Bundle;

import cache.Cache;

public class ValueHolder implements Cache {
    public ValueHolder(int kind) {}
    public void logAppEvent(Bundle params) {}
}
