// Stand-in for the ads SDK media player listener and handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class ListenerAndHandler {
    public ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {}
}
