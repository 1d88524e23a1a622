// Stand-in for Play services RemoteCall.
package remote;

import client.ClientHandle;

public interface RemoteOperation {
    void sendParcelable(ClientHandle client, Object completion);
}
