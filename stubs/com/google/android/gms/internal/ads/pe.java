// Stand-in for Google Mobile Ads flag table.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class pe {
    public static final le Y8 = new le(false), y6 = new le(false), Q8 = new le(false), C4 = new le(0);
    public static void a(Context context) {}
}
