// Stand-in for FirebaseRemoteConfigFetchThrottledException.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends Exception {
}
