// Stands in for Remote Config's setConfigSettingsAsync callable: stores the minimum fetch interval.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class SetConfigSettingsCallable implements Callable<Object> {
    public final FirebaseRemoteConfig config;
    public final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCallable(FirebaseRemoteConfig config, int kind, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // Stores only the fetch interval; the library also saves the fetch timeout.
        config.fetchHandler.frcMetadata.frcMetadata.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
