// Stands in for the Google Mobile Ads mediation adapter listener (t: remote ad listener ml,
// u: the mediation adapter, v: native mapper ih).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class xn implements MediationBannerListener {
    public Object t;
    public Object u;
    public Object v;

    public final void i(LoadAdError error) {
    }
}
