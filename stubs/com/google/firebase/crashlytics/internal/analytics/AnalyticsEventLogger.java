// Stand-in for Crashlytics AnalyticsEventLogger (the app-exception event's logger: its name is fixed).
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
