// Stand-in for Crashlytics Utils.awaitEvenIfOnMainThread.
package app.support;

import com.google.android.gms.tasks.IncompleteTask;

public final class TaskUtils {
    public static Object await(IncompleteTask task) throws Exception { return null; }
}
