package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

public abstract class CompositeMediaSource extends BaseMediaSource {
    public Handler eventHandler;
    public lf1 transferListener;
    /**
     * Children keyed by the Integer passed to addChildSource; each key is used at most once.
     */
    public final HashMap childSources = new HashMap<>();

    @Override
    public final void f() {
        for (ChildSource child : (Collection<ChildSource>) this.childSources.values()) {
            child.mediaSource.e(child.caller);
        }
    }

    @Override
    public final void h() {
        for (ChildSource child : (Collection<ChildSource>) this.childSources.values()) {
            child.mediaSource.g(child.caller);
        }
    }

    @Override
    public void m() {
        // Each child gets l and loses its listener through o and n; clearing afterwards lets the
        // keys be registered again.
        for (ChildSource child : (Collection<ChildSource>) this.childSources.values()) {
            child.mediaSource.l(child.caller);
            BaseMediaSource baseSource = child.mediaSource;
            MediaSourceEventListener sourceEventListener = child.eventListener;
            baseSource.o(sourceEventListener);
            baseSource.n(sourceEventListener);
        }
        this.childSources.clear();
    }

    public final void addChildSource(Integer id, BaseMediaSource baseSource) {
        // A key already in use fails here, before any listener is attached.
        checks.Assertions.checkArgument(!this.childSources.containsKey(id));
        MediaSourceCaller forwardingEventListener = new MediaSourceCaller(this, id);
        MediaSourceEventListener sourceEventListener = new MediaSourceEventListener(this, id);
        this.childSources.put(id, new ChildSource(baseSource, forwardingEventListener, sourceEventListener));
        Handler handler = this.eventHandler;
        // eventHandler must be set before addChildSource; getClass throws on null.
        handler.getClass();
        EventDispatcher eventDispatcher = baseSource.c;
        eventDispatcher.getClass();
        ListenerAndHandler listenerAndHandler = new ListenerAndHandler(handler, sourceEventListener);
        // The same source listener is added to both dispatchers c and d of the child.
        eventDispatcher.listeners.add(listenerAndHandler);
        Handler handler2 = this.eventHandler;
        handler2.getClass();
        EventDispatcher eventDispatcher2 = baseSource.d;
        eventDispatcher2.getClass();
        ak1 listenerAndHandler2 = new ak1(sourceEventListener);
        eventDispatcher2.listeners.add(listenerAndHandler2);
        lf1 transfer = this.transferListener;
        PlayerId player = this.playerId;
        // playerId must be non-null before children are added.
        checks.Assertions.checkNotNull(player);
        baseSource.i(forwardingEventListener, transfer, player);
        // e is called for the new child only when b is empty.
        if (this.b.isEmpty()) {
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
