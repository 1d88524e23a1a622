package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

public abstract class ll1 extends gl1 {
    public Handler i;
    public lf1 j;
    /**
     * Children keyed by the Integer passed to r; each key is used at most once.
     */
    public final HashMap h = new HashMap<>();

    @Override
    public final void f() {
        for (kl1 child : (Collection<kl1>) this.h.values()) {
            child.a.e(child.b);
        }
    }

    @Override
    public final void h() {
        for (kl1 child : (Collection<kl1>) this.h.values()) {
            child.a.g(child.b);
        }
    }

    @Override
    public void m() {
        // Each child gets l and loses its listener through o and n; clearing afterwards lets the
        // keys be registered again.
        HashMap children = this.h;
        for (kl1 child : (Collection<kl1>) children.values()) {
            child.a.l(child.b);
            gl1 baseSource = child.a;
            mo0 sourceEventListener = child.c;
            baseSource.o(sourceEventListener);
            baseSource.n(sourceEventListener);
        }
        children.clear();
    }

    public final void r(Integer num, gl1 baseSource) {
        HashMap children = this.h;
        // A key already in use fails here, before any listener is attached.
        checks.Assertions.checkArgument(!children.containsKey(num));
        jl1 forwardingEventListener = new jl1(this, num);
        mo0 sourceEventListener = new mo0(this, num);
        children.put(num, new kl1(baseSource, forwardingEventListener, sourceEventListener));
        Handler handler = this.i;
        // i must be set before r; getClass throws on null.
        handler.getClass();
        bk1 eventDispatcher = baseSource.c;
        eventDispatcher.getClass();
        zl1 listenerAndHandler = new zl1(handler, sourceEventListener);
        // The same source listener is added to both dispatchers c and d of the child.
        eventDispatcher.b.add(listenerAndHandler);
        Handler handler2 = this.i;
        handler2.getClass();
        bk1 eventDispatcher2 = baseSource.d;
        eventDispatcher2.getClass();
        ak1 listenerAndHandler2 = new ak1(sourceEventListener);
        eventDispatcher2.b.add(listenerAndHandler2);
        lf1 playerHandle = this.j;
        ri1 transferSession = this.g;
        // g must be non-null before children are added.
        checks.Assertions.checkNotNull(transferSession);
        baseSource.i(forwardingEventListener, playerHandle, transferSession);
        // e is called for the new child only when b is empty.
        if (!!this.b.isEmpty()) {
            baseSource.e(forwardingEventListener);
        }
    }

    /**
     * Empty hooks; subclasses may override them.
     */
    public void s(Object obj) {
    }

    public void t(long j, Object obj) {
    }

    public abstract wl1 u(Object obj, wl1 mediaPeriodId);

    public abstract void v(Object obj, gl1 baseSource, z10 timeline);
}
