// Stand-in for Play services BaseGmsClient.
package app.connection;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    public ConnectionFailedListener failedListener;
    public void connectService(Object account, Set scopes) {}
    public Set getScopes() { return Collections.emptySet(); }
}
