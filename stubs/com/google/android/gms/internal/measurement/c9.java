// Stand-in for a Firebase analytics flag holder.
package com.google.android.gms.internal.measurement;

public final class c9 {
    public static void b() {}
}
