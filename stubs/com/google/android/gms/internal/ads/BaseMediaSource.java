// Stand-in for the ads SDK media player's BaseMediaSource.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;

public abstract class BaseMediaSource {
    public final EventDispatcher eventDispatcher = new EventDispatcher(), drmEventDispatcher = new EventDispatcher();
    public final Collection enabledMediaSourceCallers = new ArrayList();
    public PlayerId playerId;
    public void disable(MediaSourceCaller caller) {}
    public void enable(MediaSourceCaller caller) {}
    public void releaseSource(MediaSourceCaller caller) {}
    public void removeEventListener(MediaSourceEventListener listener) {}
    public void removeDrmEventListener(MediaSourceEventListener listener) {}
    /**
     * Empty here; ExoPlayer records the caller and prepares the source for its first caller.
     */
    public void prepareSource(MediaSourceCaller caller, TransferListener transfer, PlayerId player) {}
    public void disableInternal() {}
    public void enableInternal() {}
    public void releaseSourceInternal() {}
}
