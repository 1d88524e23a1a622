// Stand-in for Crashlytics Utils.awaitEvenIfOnMainThread.
package app.support;

import app.tasks.OperationImpl;

public final class TaskUtils {
    public static Object await(OperationImpl task) throws Exception { return null; }
}
