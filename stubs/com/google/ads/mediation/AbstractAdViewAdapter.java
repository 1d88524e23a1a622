// Stands in for Google Mobile Ads AbstractAdViewAdapter.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
}
