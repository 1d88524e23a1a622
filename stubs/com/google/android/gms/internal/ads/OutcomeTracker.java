// Stand-in for a Google Mobile Ads outcome tracker.
package com.google.android.gms.internal.ads;

public class OutcomeTracker {
    public void b(Object outcome) {}
}
