// Stand-in for the analytics connector's event-name tables.
package app.support;

public final class EventNames {
    public static final String[] eventNameKeys = {};
    public static final String[] eventNameValues = {};
}
