// Stand-in for Google Mobile Ads FluentFuture.
package com.google.android.gms.internal.ads;

public class FluentFuture implements ListenableFuture {
    /**
     * Returns a new future not linked to the argument, unlike Guava, which forwards to it.
     */
    public static FluentFuture from(ListenableFuture future) { return new FluentFuture(); }
}
