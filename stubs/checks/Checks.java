// Stand-in for kotlin.jvm.internal.Intrinsics (throwUninitialized, checkNotNullValue, checkNotNullParameter)
// and the media player's Assertions (checkArgument, checkNotNull), merged under one name in the code.
package checks;

public class Checks {
    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Intrinsics.checkNotNullParameter */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
