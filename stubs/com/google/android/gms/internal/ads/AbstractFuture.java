// Stand-in for Google Mobile Ads AbstractFuture.
package com.google.android.gms.internal.ads;

public class AbstractFuture implements ListenableFuture {
    /**
     * Never completes the future, unlike Guava, whose set completes it and returns true the first
     * time.
     */
    public boolean set(Object value) { return false; }
    public boolean setException(Throwable t) { return false; }
}
