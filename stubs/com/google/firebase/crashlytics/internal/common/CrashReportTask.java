// Stand-in for Crashlytics uncaught-exception task.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public class CrashReportTask {
    public CrashReportTask(CrashlyticsController controller, long timestamp, Throwable ex, Thread thread, SettingsProvider settings) {}
}
