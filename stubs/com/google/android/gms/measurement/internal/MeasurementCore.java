// Stand-in for Firebase analytics core.
package com.google.android.gms.measurement.internal;

public class MeasurementCore {
    public MeasurementPrefs prefs;
    public MeasurementLog log;
    public EventLogger events;
    public final Object clock = new Object();
    public final Config config = new Config();
    public static void verifyPrefs(MeasurementPrefs p) {}
    public static void verifyLog(MeasurementLog l) {}
    public static void verifyEvents(EventLogger e) {}
    public boolean isActive() { return false; }
    public Service getService() { return new Service(); }
    public static class Config {
        public boolean isEnabled(String app, FeatureFlag flag) { return false; }
    }
    public static class Service {
        public void onNewSession() {}
    }
}
