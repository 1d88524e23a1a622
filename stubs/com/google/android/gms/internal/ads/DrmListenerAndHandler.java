// Stand-in for the ads SDK media player's DRM event listener and handler.
package com.google.android.gms.internal.ads;

public class DrmListenerAndHandler {
    public DrmListenerAndHandler(MediaSourceEventListener listener) {}
}
