// Stand-in for the ads SDK media player child source.
package com.google.android.gms.internal.ads;

public class ChildSource {
    public final BaseMediaSource mediaSource;
    public final MediaSourceCaller caller;
    public final MediaSourceEventListener eventListener;
    public ChildSource(BaseMediaSource mediaSource, MediaSourceCaller caller, MediaSourceEventListener eventListener) {
        this.mediaSource = mediaSource;
        this.caller = caller;
        this.eventListener = eventListener;
    }
}
