// Stands in for the Google Mobile Ads mediation adapter listener (t: remote ad listener ml,
// u: the mediation adapter, v: native mapper ih).
package com.google.android.gms.internal.ads;

public final class xn implements r3.l_2 {
    public Object t;
    public Object u;
    public Object v;

    public final void i(g3.k_2 error) {
    }
}
