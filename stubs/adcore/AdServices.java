// Stand-in for the Google Mobile Ads SDK's service singleton.
package adcore;

import p3.AdPreferences;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final SettingsProvider settingsProvider = new SettingsProvider();
    public static class ErrorReporter {
        public void report(String where, Throwable t) {}
    }
    public static class SettingsProvider {
        public AdPreferences getPreferences() { return new AdPreferences(); }
    }
}
