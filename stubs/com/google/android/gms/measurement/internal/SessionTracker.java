// Stand-in for Firebase analytics session manager.
package com.google.android.gms.measurement.internal;

public class SessionTracker {
    public Object core;
    public void checkOnWorker() {}
    public void checkInitialized() {}
}
