// Stands in for Remote Config's fetchAndActivate completion listener: plain, nothing to do.
package com.google.firebase.remoteconfig;

public final class FetchAndActivateListener {

    public FetchAndActivateListener(FirebaseRemoteConfig config) {
    }
}
