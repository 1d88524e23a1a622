// Stand-in for a Google Mobile Ads request error.
package com.google.android.gms.internal.ads;

public class rd0 extends Exception {
    public rd0(int code) {}
}
