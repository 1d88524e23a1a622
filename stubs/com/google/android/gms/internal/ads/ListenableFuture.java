// Stand-in for Google Mobile Ads ListenableFuture.
package com.google.android.gms.internal.ads;

public interface ListenableFuture {}
