// Stand-in for Crashlytics Utils.awaitEvenIfOnMainThread.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.IncompleteTask;

public final class Utils {
    /**
     * Returns null at once; the library blocks until the task completes.
     */
    public static Object awaitEvenIfOnMainThread(IncompleteTask task) throws Exception { return null; }
}
