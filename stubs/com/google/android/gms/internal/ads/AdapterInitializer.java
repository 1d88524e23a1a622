// Stands in for the Google Mobile Ads adapter initializer.
package com.google.android.gms.internal.ads;

public final class AdapterInitializer {
}
