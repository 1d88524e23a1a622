// Stand-in for Play services ConnectionResult.
package app.status;

public class ConnectionStatus {
    public int errorCode;
}
