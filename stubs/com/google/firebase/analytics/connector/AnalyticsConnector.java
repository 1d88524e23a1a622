// Stand-in for Firebase AnalyticsConnector and its AnalyticsConnectorListener.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}
