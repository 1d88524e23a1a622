// Stand-in for Crashlytics uncaught-exception task.
package app.support;

import app.settings.CrashSettingsSource;

public class CrashReportTask {
    public CrashReportTask(CrashReporter reporter, long timestamp, Throwable ex, Thread thread, CrashSettingsSource settings) {}
}
