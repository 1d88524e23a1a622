// Stand-in for Crashlytics AnalyticsEventLogger.
package cache;

import android.os.Bundle;

public interface Cache {
    void logAppEvent(Bundle params);
}
