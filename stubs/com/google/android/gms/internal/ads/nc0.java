// Stands in for the Google Mobile Ads signal-collection failure listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public final class nc0 {
    public final void R3(Object error, String adUnitId) {
    }

    public static Object Q3(LoadAdError error) {
        return error;
    }
}
