// Stand-in for Google Mobile Ads AbstractFuture.
package com.google.android.gms.internal.ads;

public class xz0 implements f11 {
    public boolean g(Object value) { return false; }
    public boolean h(Throwable t) { return false; }
}
