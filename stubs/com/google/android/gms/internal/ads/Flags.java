// Stand-in for Google Mobile Ads flag table.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Flags {
    public static final Flag Y8 = new Flag(false), y6 = new Flag(false), Q8 = new Flag(false), C4 = new Flag(0);
    public static void initialize(Context context) {}
}
