// Stand-in for the ads SDK media player event listener.
package com.google.android.gms.internal.ads;

public class MediaSourceEventListener {
    public MediaSourceEventListener(CompositeMediaSource parent, Integer id) {}
}
