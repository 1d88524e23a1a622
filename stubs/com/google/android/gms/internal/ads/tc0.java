// Stand-in for a Google Mobile Ads request fallback.
package com.google.android.gms.internal.ads;

public class tc0 {
    public tc0(in0 service, uo request, int uid, int kind) {}
}
