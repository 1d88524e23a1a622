// Stands in for a Firebase measurement interpreter function (only DistanceComparator's unreached mode 1 names it).
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface InterpreterFunction {
    InterpreterValue call(Object state, List arguments);
}
