// Stand-in for Google Mobile Ads signals initializer.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class i8 {
    public static i8 i(Context context, String id, boolean enabled, Object options) { return new i8(); }
    public void m() {}
}
