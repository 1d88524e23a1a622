// Stands in for the Google Mobile Ads mediation adapter listener.
package com.google.android.gms.internal.ads;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class MediationAdapterListener implements MediationBannerListener {
    public RemoteAdListener remoteListener;
    public AbstractAdViewAdapter mediationAdapter;
    public NativeAdMapper nativeMapper;

    /**
     * Empty; the SDK forwards the failure to remoteListener.
     */
    public final void onAdFailedToLoad(LoadAdError error) {
    }
}
