// Stand-in for a Google Mobile Ads request callable.
package com.google.android.gms.internal.ads;

public class o9 {
    public o9(in0 service, int kind, uo request) {}
}
