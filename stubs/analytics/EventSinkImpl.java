// Stand-in for Crashlytics Firebase analytics event logger.
package analytics;

import android.os.Bundle;

public class EventSinkImpl implements EventSink {
    public void logEvent(String origin, String name, Bundle params) {}
}
