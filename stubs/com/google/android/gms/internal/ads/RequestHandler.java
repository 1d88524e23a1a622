// Stand-in for a Google Mobile Ads request handler.
package com.google.android.gms.internal.ads;

public class RequestHandler {
    public ListenableFuture handle(SignalRequest request) { return null; }
}
