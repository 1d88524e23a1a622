// Stands in for Google Mobile Ads MediationBannerListener.
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
}
