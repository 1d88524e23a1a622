// Stand-in for Play services AppSet client.
package app.appset;

import app.tasks.Operation;
import app.tasks.OperationImpl;

public class AppSetIdClient {
    public AppSetIdClient fallbackClient;
    public Operation getAppSetIdInfo() { return new OperationImpl(); }
}
