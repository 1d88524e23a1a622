// Stand-in for Crashlytics CrashlyticsController.
package app.support;

import app.tasks.OperationImpl;

public class CrashReporter {
    public final Worker backgroundWorker = new Worker();
    public static class Worker {
        public OperationImpl submit(CrashReportTask task) { return new OperationImpl(); }
    }
}
