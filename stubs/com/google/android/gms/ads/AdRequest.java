// Stands in for Google Mobile Ads AdRequest.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    // Stands in for Google Mobile Ads AdRequest.Builder.
    public static final class Builder {
    }
}
