package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

public abstract class ll1 extends BaseMediaSource {
    public Handler i;
    public lf1 j;
    /**
     * Children keyed by the Integer passed to r; each key is used at most once.
     */
    public final HashMap h = new HashMap<>();

    @Override
    public final void f() {
        for (ChildSource child : (Collection<ChildSource>) this.h.values()) {
            child.mediaSource.e(child.caller);
        }
    }

    @Override
    public final void h() {
        for (ChildSource child : (Collection<ChildSource>) this.h.values()) {
            child.mediaSource.g(child.caller);
        }
    }

    @Override
    public void m() {
        // Each child gets l and loses its listener through o and n; clearing afterwards lets the
        // keys be registered again.
        HashMap children = this.h;
        for (ChildSource child : (Collection<ChildSource>) children.values()) {
            child.mediaSource.l(child.caller);
            BaseMediaSource baseSource = child.mediaSource;
            MediaSourceEventListener sourceEventListener = child.eventListener;
            baseSource.o(sourceEventListener);
            baseSource.n(sourceEventListener);
        }
        children.clear();
    }

    public final void r(Integer num, BaseMediaSource baseSource) {
        HashMap children = this.h;
        // A key already in use fails here, before any listener is attached.
        checks.Checks.checkArgument(!children.containsKey(num));
        MediaSourceCaller forwardingEventListener = new MediaSourceCaller(this, num);
        MediaSourceEventListener sourceEventListener = new MediaSourceEventListener(this, num);
        children.put(num, new ChildSource(baseSource, forwardingEventListener, sourceEventListener));
        Handler handler = this.i;
        // i must be set before r; getClass throws on null.
        handler.getClass();
        EventDispatcher eventDispatcher = baseSource.c;
        eventDispatcher.getClass();
        ListenerAndHandler listenerAndHandler = new ListenerAndHandler(handler, sourceEventListener);
        // The same source listener is added to both dispatchers c and d of the child.
        eventDispatcher.listeners.add(listenerAndHandler);
        Handler handler2 = this.i;
        handler2.getClass();
        EventDispatcher eventDispatcher2 = baseSource.d;
        eventDispatcher2.getClass();
        ak1 listenerAndHandler2 = new ak1(sourceEventListener);
        eventDispatcher2.listeners.add(listenerAndHandler2);
        lf1 playerHandle = this.j;
        PlayerId transferSession = this.playerId;
        // playerId must be non-null before children are added.
        checks.Checks.checkNotNull(transferSession);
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

    public abstract MediaPeriodId u(Object obj, MediaPeriodId mediaPeriodId);

    public abstract void v(Object obj, BaseMediaSource baseSource, Timeline timeline);
}
