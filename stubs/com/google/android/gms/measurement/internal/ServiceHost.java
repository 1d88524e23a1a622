// Stand-in for the Firebase analytics core.
package com.google.android.gms.measurement.internal;

public class ServiceHost {
    public Boolean defaultDataCollection;
    public Logger logger;
    public Scheduler scheduler;
    public boolean isDataCollectionEnabled() { return false; }
    public static void checkInitialized(Object part) {}
}
