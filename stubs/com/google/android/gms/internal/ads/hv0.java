// Stand-in for Google Mobile Ads overlay event.
package com.google.android.gms.internal.ads;

public class hv0 {
    public int a;
    public String b;
}
