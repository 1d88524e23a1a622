// Stand-in for Google Mobile Ads failed future.
package com.google.android.gms.internal.ads;

public class ImmediateFailedFuture implements ListenableFuture {
    /**
     * Drops the throwable, unlike Guava's failed future, which reports it from get.
     */
    public ImmediateFailedFuture(Throwable t) {}
}
