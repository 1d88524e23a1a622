// Stands in for the Google Mobile Ads native ad mapper.
package com.google.android.gms.internal.ads;

public final class NativeAdMapper {
}
