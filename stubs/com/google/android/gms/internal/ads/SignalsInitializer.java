// Stand-in for Google Mobile Ads signals initializer.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class SignalsInitializer {
    public static SignalsInitializer i(Context context, String id, boolean enabled, Object options) { return new SignalsInitializer(); }
    public void m() {}
}
