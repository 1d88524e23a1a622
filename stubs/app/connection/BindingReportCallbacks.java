// Stand-in for Play services BaseGmsClient.ConnectionProgressReportCallbacks.
package app.connection;

import app.status.ConnectionStatus;

public interface BindingReportCallbacks {
    void onResult(ConnectionStatus status);
}
