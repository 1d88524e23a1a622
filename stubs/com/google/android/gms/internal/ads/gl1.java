// Stand-in for the ads SDK media player BaseMediaSource.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;

public abstract class gl1 {
    public final bk1 c = new bk1(), d = new bk1();
    public final Collection b = new ArrayList();
    public ri1 g;
    public void e(jl1 caller) {}
    public void g(jl1 caller) {}
    public void l(jl1 caller) {}
    public void o(mo0 listener) {}
    public void n(mo0 listener) {}
    public void i(jl1 caller, lf1 transfer, ri1 player) {}
    public void f() {}
    public void h() {}
    public void m() {}
}
