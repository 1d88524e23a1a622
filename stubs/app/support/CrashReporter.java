// Stand-in for Crashlytics CrashlyticsController.
package app.support;

import com.google.android.gms.tasks.IncompleteTask;

public class CrashReporter {
    public final Worker backgroundWorker = new Worker();
    public static class Worker {
        public IncompleteTask submit(CrashReportTask task) { return new IncompleteTask(); }
    }
}
