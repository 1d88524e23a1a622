// Stand-in for the Firebase analytics log.
package com.google.android.gms.measurement.internal;

public class Logger {
    public final Channel info = new Channel(), warning = new Channel();
    public static class Channel {
        public void logValue(Object value, String msg) {}
        public void logValues(Object a, Object b, String msg) {}
    }
}
