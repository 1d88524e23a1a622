// Stand-in for Play services Preconditions.checkNotNull.
package checks;

public final class Requires {
    public static <T> T notNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
