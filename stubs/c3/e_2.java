// Stands in for Remote Config's fetch continuation: plain, there is no server to fetch from.
package c3;

public final class e_2 {
    public e_2(Object fetchHandler, long interval, int kind) {
    }
}
