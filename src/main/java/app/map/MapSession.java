package app.map;

import com.google.android.gms.maps.GoogleMap;

/**
 * Holder of the controller and map given to the camera move and idle listeners.
 */
public final class MapSession {
  public final MapConnector connector;
  public final GoogleMap map;

  public MapSession(MapController controller, GoogleMap map) {
    this.connector = controller;
    this.map = map;
  }
}
