// Stand-in for a Google Mobile Ads player holder.
package com.google.android.gms.internal.ads;

public class g60 {
    public Object u;
}
