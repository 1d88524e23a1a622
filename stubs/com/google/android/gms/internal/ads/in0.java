// Stand-in for a Google Mobile Ads request service.
package com.google.android.gms.internal.ads;

public class in0 {
    public Object t, u, v, w;
}
