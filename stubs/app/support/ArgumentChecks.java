// Stand-in for Play services Preconditions and the analytics connector's event-name tables.
package app.support;

public final class ArgumentChecks {
    public static final String[] eventNameKeys = {};
    public static final String[] eventNameValues = {};
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
