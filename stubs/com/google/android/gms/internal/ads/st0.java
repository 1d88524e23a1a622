// Stand-in for the ads SDK Util.areEqual.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class st0 {
    public static boolean b(Object a, Object b) { return Objects.equals(a, b); }
}
