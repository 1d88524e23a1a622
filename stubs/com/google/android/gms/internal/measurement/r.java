// Stands in for the Firebase measurement interpreter's undefined value (only DistanceComparator's unreached mode 1 names it).
package com.google.android.gms.internal.measurement;

public final class r implements n_2 {
    @Override
    public Double e() {
        return Double.NaN;
    }

    @Override
    public String f() {
        return "undefined";
    }
}
