/*
 * Orders keys by major, then by minor; name and value never affect the order.
 */
package app.filelock;

public final class SortKey implements Comparable {
    public final int major;
    public final int minor;
    public final String name;
    public final String value;

    public SortKey(int major, int minor, String name, String value) {
        this.major = major;
        this.minor = minor;
        this.name = name;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        SortKey otherKey = (SortKey) other;
        int majorDiff = this.major - otherKey.major;
        // For majors 2 and 1 this returns 1; for equal majors with minors 5 and 7 it returns -2.
        return majorDiff == 0 ? this.minor - otherKey.minor : majorDiff;
    }
}
