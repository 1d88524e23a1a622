// Stand-in for Play services Preconditions.checkNotNull.
package n5;

public final class Checks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
