// Stand-in for Play services OnConnectionFailedListener.
package app.connection;

import app.status.ConnectionStatus;

public interface ConnectionFailedListener {
    void onComplete(ConnectionStatus status);
}
