// Stand-in for Google Mobile Ads app settings value.
package com.google.android.gms.internal.ads;

public class or {
    public String e;
    public long f;
    public or(String json, long time) { e = json; f = time; }
}
