// Stands in for Play services' com.google.android.gms.location.LocationRequest (the fields the app sets).
package com.google.android.gms.location;

public final class LocationRequest {
    /** Priority: 100 high accuracy, 102 balanced, 104 low power, 105 passive. */
    public int s = 102;
    /** Interval in ms. */
    public long t = 3600000L;
    /** Fastest interval in ms. */
    public long u = 600000L;
    /** Longest wait for a batch in ms. */
    public long A = 3600000L;

    public LocationRequest() {
    }

    public final LocationRequest h(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        this.s = priority;
        return this;
    }
}
