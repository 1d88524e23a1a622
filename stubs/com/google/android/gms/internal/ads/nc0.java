// Stands in for the Google Mobile Ads signal-collection failure listener.
package com.google.android.gms.internal.ads;

public final class nc0 {
    public final void R3(Object error, String adUnitId) {
    }

    public static Object Q3(g3.k_2 error) {
        return error;
    }
}
