// Stand-in for the ads SDK media player source caller.
package com.google.android.gms.internal.ads;

public class jl1 {
    public jl1(ll1 parent, Integer id) {}
}
