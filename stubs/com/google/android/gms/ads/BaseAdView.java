// Stands in for Google Mobile Ads BaseAdView: plain, no ad is ever served. A load request ends as
// "no fill": the listener gets onAdFailedToLoad(error) on the main thread and the view stays
// empty and hidden.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /**
     * The size is dropped, unlike the Google Mobile Ads view, which keeps it for later requests.
     */
    public final void setAdSize(AdSize adSize) {
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public final void loadAd(AdRequest request) {
        Log.i("Ads", "Banner request for " + adUnitId + ": no ad");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No ad config."));
            }
        });
    }
}
