// Stands in for the Google Mobile Ads main-thread handle holder.
package com.google.android.gms.internal.ads;

public final class yr {
    public static final e.h_2 b = new e.h_2();
}
