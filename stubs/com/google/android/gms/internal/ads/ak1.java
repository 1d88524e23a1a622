// Stand-in for the ads SDK media player listener and handler.
package com.google.android.gms.internal.ads;

public class ak1 {
    public ak1(MediaSourceEventListener listener) {}
}
