// Stand-in for Play services connection callback.
package app.client;

import app.status.ConnectionStatus;

public interface ClientConnection {
    void onComplete(ConnectionStatus status);
}
