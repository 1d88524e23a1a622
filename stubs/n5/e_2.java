// Stands in for Play services' Preconditions (checkNotNull, checkNotEmpty).
package n5;

public final class e_2 {
    public static Object k(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** checkMainThread: plain, only the message is kept. */
    public static void f(String message) {
    }

    public static String h(String message, String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
