// Stand-in for Firebase analytics event logger.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class EventLogger {
    public void setUserProperty(long time, Object value, String origin, String name) {}
    public void logEvent(long time, Bundle params, String origin, String name) {}
}
