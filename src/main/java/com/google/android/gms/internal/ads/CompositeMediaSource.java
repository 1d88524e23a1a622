/*
 * Base media source that owns child sources keyed by Integer and applies its own enable, disable
 * and release to every child. addChildSource builds a caller and an event listener tagged with the
 * child's key and attaches that listener to the child's event and DRM dispatchers. It then
 * prepares the child and leaves it disabled when no caller has enabled this source.
 */
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;

public abstract class CompositeMediaSource extends BaseMediaSource {
    /**
     * Handler that delivers the children's events; addChildSource needs it set first.
     */
    public Handler eventHandler;
    /**
     * Passed on to each child's prepareSource; nothing here checks it.
     */
    public TransferListener transferListener;
    /**
     * Children keyed by the Integer passed to addChildSource; each key is used at most once.
     */
    public final HashMap childSources = new HashMap<>();

    @Override
    public final void disableInternal() {
        // Each child is disabled with the caller created for it in addChildSource, and
        // enableInternal below mirrors this.
        for (ChildSource child : (Collection<ChildSource>) this.childSources.values()) {
            child.mediaSource.disable(child.caller);
        }
    }

    @Override
    public final void enableInternal() {
        for (ChildSource child : (Collection<ChildSource>) this.childSources.values()) {
            child.mediaSource.enable(child.caller);
        }
    }

    @Override
    public void releaseSourceInternal() {
        // Each child is released and loses its listeners; clearing afterwards lets the keys be
        // registered again.
        for (ChildSource child : (Collection<ChildSource>) this.childSources.values()) {
            child.mediaSource.releaseSource(child.caller);
            BaseMediaSource baseSource = child.mediaSource;
            MediaSourceEventListener sourceEventListener = child.eventListener;
            // The same listener object is removed from both lists, since addChildSource added it
            // to each.
            baseSource.removeEventListener(sourceEventListener);
            baseSource.removeDrmEventListener(sourceEventListener);
        }
        this.childSources.clear();
    }

    public final void addChildSource(Integer id, BaseMediaSource baseSource) {
        // A key already in use fails here, before any listener is attached.
        checks.Assertions.checkArgument(!this.childSources.containsKey(id));
        // The caller and the listener both carry id, so callbacks from this child can be mapped
        // back to its key.
        MediaSourceCaller caller = new MediaSourceCaller(this, id);
        MediaSourceEventListener sourceEventListener = new MediaSourceEventListener(this, id);
        this.childSources.put(id, new ChildSource(baseSource, caller, sourceEventListener));
        Handler handler = this.eventHandler;
        // eventHandler must be set before addChildSource; getClass throws on null.
        handler.getClass();
        // getClass on each dispatcher makes a missing one fail here, before anything is added to
        // it.
        EventDispatcher eventDispatcher = baseSource.eventDispatcher;
        eventDispatcher.getClass();
        ListenerAndHandler listenerAndHandler = new ListenerAndHandler(handler, sourceEventListener);
        // The same source listener is added to both dispatchers of the child.
        eventDispatcher.listeners.add(listenerAndHandler);
        Handler handler2 = this.eventHandler;
        handler2.getClass();
        EventDispatcher drmEventDispatcher = baseSource.drmEventDispatcher;
        drmEventDispatcher.getClass();
        DrmListenerAndHandler drmListenerAndHandler = new DrmListenerAndHandler(sourceEventListener);
        drmEventDispatcher.listeners.add(drmListenerAndHandler);
        TransferListener transfer = this.transferListener;
        PlayerId player = this.playerId;
        // playerId must be non-null before children are added.
        checks.Assertions.checkNotNull(player);
        // Preparation comes after both listeners are attached, so events raised while preparing
        // reach them.
        baseSource.prepareSource(caller, transfer, player);
        // The new child is disabled while no caller has enabled this source.
        if (this.enabledMediaSourceCallers.isEmpty()) {
            baseSource.disable(caller);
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
