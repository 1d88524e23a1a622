// Stands in for the Kotlin runtime's null and equality checks (kotlin.jvm.internal.Intrinsics)
// that the decompiled classes call.
package support;

public final class Checks {

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
