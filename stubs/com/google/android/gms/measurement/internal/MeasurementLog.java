// Stand-in for Firebase analytics log.
package com.google.android.gms.measurement.internal;

public class MeasurementLog {
    public final Channel debug = new Channel();
    public static class Channel {
        public void log(String msg) {}
        public void logValue(Object value, String msg) {}
    }
}
