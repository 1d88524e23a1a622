// Stand-in for Crashlytics CrashlyticsBackgroundWorker.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.IncompleteTask;

public class CrashlyticsBackgroundWorker {
    /**
     * Never runs the task, unlike Crashlytics.
     */
    public IncompleteTask submitTask(CrashReportTask task) { return new IncompleteTask(); }
}
