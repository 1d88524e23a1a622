// Stand-in for Play services AppSetIdClient.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.IncompleteTask;

public class AppSetIdClient {
    public AppSetIdClient fallbackClient;
    /**
     * The returned task never completes here.
     */
    public Task getAppSetIdInfo() { return new IncompleteTask(); }
}
