// Stands in for a Firebase measurement interpreter value (only DistanceComparator's unreached mode 1 names it).
package com.google.android.gms.internal.measurement;

public interface InterpreterValue {
    Double getNumber();

    String getString();
}
