// Stands in for Firebase Remote Config's RemoteConfigComponent: getDefault() = the default instance.
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {
    private final FirebaseRemoteConfig config = new FirebaseRemoteConfig();

    public final FirebaseRemoteConfig getDefault() {
        return config;
    }
}
