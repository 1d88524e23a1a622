// Stand-in for the Google Mobile Ads SDK log helper.
package logging;

public final class AdLog {
    public static void error(String msg, Throwable t) {}
    public static void info(String msg) {}
}
