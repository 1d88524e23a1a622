// Stand-in for Play services Preconditions.checkNotNull(Object).
package checks;

public final class NullChecks {
    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
