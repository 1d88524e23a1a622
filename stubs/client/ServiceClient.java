// Stand-in for Play services BaseGmsClient.
package client;

public class ServiceClient {
    public Object getService() { return null; }
}
