// Stands in for Play services' com.google.android.gms.location.LocationRequest (the fields the app sets).
package com.google.android.gms.location;

public final class LocationRequest {
    /** 100 high accuracy, 102 balanced, 104 low power, 105 passive. */
    public int priority = 102;
    public long intervalMillis = 3600000L;
    public long minUpdateIntervalMillis = 600000L;
    /** Longest wait for a batch. */
    public long maxUpdateDelayMillis = 3600000L;

    public LocationRequest() {
    }

    public final LocationRequest setPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        this.priority = priority;
        return this;
    }
}
