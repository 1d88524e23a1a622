// Stands in for the Firebase measurement interpreter's undefined value (only DistanceComparator's unreached mode 1 names it).
package com.google.android.gms.internal.measurement;

public final class UndefinedValue implements InterpreterValue {
    @Override
    public Double getNumber() {
        return Double.NaN;
    }

    @Override
    public String getString() {
        return "undefined";
    }
}
