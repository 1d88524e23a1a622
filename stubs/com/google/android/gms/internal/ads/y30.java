// Stand-in for the ads SDK ad playback state.
package com.google.android.gms.internal.ads;

public class y30 {
    public static final y30 b = new y30();
    public gs a(int group) { return new gs(); }
}
