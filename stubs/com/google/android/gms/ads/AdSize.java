// Stands in for Google Mobile Ads AdSize (anchoredAdaptive: the anchored adaptive banner flag).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    public static final AdSize BANNER = new AdSize(320, 50);

    public boolean anchoredAdaptive;

    /**
     * Width and height are dropped here, whereas the Google Mobile Ads class keeps them.
     */
    public AdSize(int width, int height) {
    }
}
