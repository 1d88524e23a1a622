// Stand-in for the ads SDK media player's BaseMediaSource.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseMediaSource {
    public final EventDispatcher c = new EventDispatcher(), d = new EventDispatcher();
    public final Collection b = new ArrayList();
    public PlayerId playerId;
    public void e(MediaSourceCaller caller) {}
    public void g(MediaSourceCaller caller) {}
    public void l(MediaSourceCaller caller) {}
    public void o(MediaSourceEventListener listener) {}
    public void n(MediaSourceEventListener listener) {}
    public void i(MediaSourceCaller caller, lf1 transfer, PlayerId player) {}
    public void f() {}
    public void h() {}
    public void m() {}
}
