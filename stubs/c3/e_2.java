// Stands in for Remote Config's fetch continuation: plain, there is no server to fetch from.
package c3;

public final class e_2 {
    public final Object fetchHandler;
    public final long interval;
    public final int kind;

    public e_2(Object fetchHandler, long interval, int kind) {
        this.fetchHandler = fetchHandler;
        this.interval = interval;
        this.kind = kind;
    }
}
