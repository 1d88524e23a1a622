// Stand-in for a Google Mobile Ads request source.
package com.google.android.gms.internal.ads;

public class a70 {
    public a70 k, t;
    public Object h() { return null; }
    public Object n() { return null; }
    public Object o() { return null; }
    public Object q() { return null; }
    public void m(Object a, Object b, Object c, Object d, boolean e, Object f, int g) {}
}
