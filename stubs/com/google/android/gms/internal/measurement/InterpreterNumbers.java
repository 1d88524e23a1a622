// Stands in for the Firebase measurement interpreter's number conversion (only DistanceComparator's unreached mode 1 names it).
package com.google.android.gms.internal.measurement;

public final class InterpreterNumbers {
    /** NaN is 0, other values are truncated toward zero. */
    public static double toIntegerOrInfinity(double value) {
        if (Double.isNaN(value)) {
            return 0.0d;
        }
        if (Double.isInfinite(value) || value == 0.0d) {
            return value;
        }
        return value > 0.0d ? Math.floor(value) : Math.ceil(value);
    }
}
