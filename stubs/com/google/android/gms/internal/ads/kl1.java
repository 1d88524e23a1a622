// Stand-in for the ads SDK media player child source.
package com.google.android.gms.internal.ads;

public class kl1 {
    public final gl1 a;
    public final jl1 b;
    public final mo0 c;
    public kl1(gl1 a, jl1 b, mo0 c) { this.a = a; this.b = b; this.c = c; }
}
