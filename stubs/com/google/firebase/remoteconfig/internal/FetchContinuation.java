// Stands in for Remote Config's fetch continuation: plain, there is no server to fetch from.
package com.google.firebase.remoteconfig.internal;

public final class FetchContinuation {
    public FetchContinuation(Object fetchHandler, long interval, int kind) {
    }
}
