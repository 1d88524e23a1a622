// Stand-in for the ads SDK media player listener and handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class zl1 {
    public zl1(Handler handler, mo0 listener) {}
}
