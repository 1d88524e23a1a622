// Stand-in for Play services BaseGmsClient.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;
import java.util.Set;

public class BaseGmsClient {
    public BaseOnConnectionFailedListener failedListener;
    /**
     * Sends no request here, unlike Play services.
     */
    public void getRemoteService(Object account, Set scopes) {}
    public Set getScopes() { return Collections.emptySet(); }
    /**
     * Always null here.
     */
    public Object getService() { return null; }

    public interface ConnectionProgressReportCallbacks {
        void onReportServiceBinding(ConnectionResult status);
    }

    public interface BaseOnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult status);
    }
}
