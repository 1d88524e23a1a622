// Stand-in for a Google Mobile Ads request handler.
package com.google.android.gms.internal.ads;

public class fd0 {
    public ListenableFuture c(uo request) { return null; }
}
