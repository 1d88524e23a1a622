// Stand-in for Google Mobile Ads failed future.
package com.google.android.gms.internal.ads;

public class b11 implements f11 {
    public b11(Throwable t) {}
}
