// Stand-in for the ads SDK Util (areEqual only).
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class Util {
    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
}
