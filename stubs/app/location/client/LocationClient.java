// Stands in for the Play services location client internal the fused callback notifies.
package app.location.client;

public class LocationClient {
    public void notifyCallback() {
    }
}
