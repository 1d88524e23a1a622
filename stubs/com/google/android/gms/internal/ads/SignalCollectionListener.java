// Stands in for the Google Mobile Ads signal-collection failure listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public final class SignalCollectionListener {
    public final void onFailure(Object error, String adUnitId) {
    }

    public static Object errorOf(LoadAdError error) {
        return error;
    }
}
