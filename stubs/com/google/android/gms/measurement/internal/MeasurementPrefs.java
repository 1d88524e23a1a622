// Stand-in for Firebase analytics preferences.
package com.google.android.gms.measurement.internal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementPrefs {
    public final AtomicBoolean startPending = new AtomicBoolean();
    public final AtomicLong sessionTimestamp = new AtomicLong();
    public final AtomicReference<String> storedFfr = new AtomicReference<>();
    public boolean isSessionExpired(long time) { return false; }
}
