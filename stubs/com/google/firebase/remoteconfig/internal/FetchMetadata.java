// Stands in for Remote Config's ConfigMetadataClient as the fetch-status update (app.map.CallbackTask) writes it (plain).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class FetchMetadata {
    public final Object frcInfoLock = new Object();
    public SharedPreferences frcMetadata;

    public void updateLastFetchAsThrottled() {
    }

    public void updateLastFetchAsFailed() {
    }
}
