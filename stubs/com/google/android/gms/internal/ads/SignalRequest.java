// Stand-in for a Google Mobile Ads signal request.
package com.google.android.gms.internal.ads;

public class SignalRequest {
    public String v;
}
