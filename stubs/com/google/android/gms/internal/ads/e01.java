// Stand-in for Google Mobile Ads executor service.
package com.google.android.gms.internal.ads;

public class e01 implements g11 {
    public f11 b(Object task) { return null; }
}
