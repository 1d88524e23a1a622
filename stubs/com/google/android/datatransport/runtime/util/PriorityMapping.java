// Stands in for Firebase transport's PriorityMapping: the priority for a stored int.
package com.google.android.datatransport.runtime.util;

public final class PriorityMapping {
    /**
     * Returns the boxed int, not a Priority, and never throws for an unknown value as the real
     * mapping does.
     */
    public static Object valueOf(int value) {
        return value;
    }
}
