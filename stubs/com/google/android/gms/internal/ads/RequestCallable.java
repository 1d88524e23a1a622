// Stand-in for a Google Mobile Ads request callable.
package com.google.android.gms.internal.ads;

public class RequestCallable {
    public RequestCallable(RequestService service, int kind, SignalRequest request) {}
}
