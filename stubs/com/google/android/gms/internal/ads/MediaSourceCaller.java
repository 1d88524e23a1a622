// Stand-in for the ads SDK media player source caller.
package com.google.android.gms.internal.ads;

public class MediaSourceCaller {
    public MediaSourceCaller(CompositeMediaSource parent, Integer id) {}
}
