package app.map;

import com.google.android.gms.maps.GoogleMap;

/**
 * Holder of the controller and wrapper given to the camera move and idle listeners.
 */
public final class MapSession {
  public final MapConnector connector;
  public final GoogleMap map;

  public MapSession(MapController controller, GoogleMap wrapper) {
    this.connector = controller;
    this.map = wrapper;
  }
}
