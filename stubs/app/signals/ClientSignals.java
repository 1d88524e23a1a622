// Stand-in for Google Mobile Ads client signals.
package app.signals;

import android.content.Context;

public class ClientSignals {
    public ClientSignals clientInfo;
    public String identifier;
    public Context context;
    public Object options;
    public final ErrorReporter errorReporter = new ErrorReporter();
    public static class ErrorReporter {
        public void report(int code, long elapsed, Exception e) {}
    }
}
