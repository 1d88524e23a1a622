// Stands in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): a plain
// logger; events go through android.util.Log so a run shows them.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementSdkClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client that queues the log-event runnables. */
    public final MeasurementSdkClient client = new MeasurementSdkClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
