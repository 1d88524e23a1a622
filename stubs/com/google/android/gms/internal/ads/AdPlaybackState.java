// Stand-in for the ads SDK ad playback state.
package com.google.android.gms.internal.ads;

public class AdPlaybackState {
    public static final AdPlaybackState NONE = new AdPlaybackState();
    public AdGroup getAdGroup(int group) { return new AdGroup(); }
}
