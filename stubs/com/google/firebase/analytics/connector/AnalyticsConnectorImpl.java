// Stand-in for Firebase AnalyticsConnectorImpl (logEvent with an origin).
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * Drops the event; the library forwards valid events to measurement.
     */
    public void logEvent(String origin, String name, Bundle params) {}
}
