// Stands in for FirebaseRemoteConfigSettings and its Builder (the minimum fetch interval in seconds).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        /**
         * Starts at 0; the library's builder defaults to 12 hours.
         */
        public long minimumFetchIntervalInSeconds;
    }
}
