// Stand-in for Google Mobile Ads flag (d = default value).
package com.google.android.gms.internal.ads;

public class le {
    public final Object d;
    public le(Object d) { this.d = d; }
}
