// Stand-in for Crashlytics UnavailableAnalyticsEventLogger.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public class UnavailableAnalyticsEventLogger implements AnalyticsEventLogger {
    public UnavailableAnalyticsEventLogger(int kind) {}
    public void logEvent(Bundle params) {}
}
