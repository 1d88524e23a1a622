// Stand-in for Google Mobile Ads AsyncFunction.
package com.google.android.gms.internal.ads;

public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}
