// Stand-in for a Google Mobile Ads request fallback.
package com.google.android.gms.internal.ads;

public class RequestFallback {
    public RequestFallback(RequestService service, SignalRequest request, int uid, int kind) {}
}
