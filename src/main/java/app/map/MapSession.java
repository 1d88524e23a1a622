package app.map;

import wrapper.MapWrapper;

/**
 * Holder of the controller and wrapper given to the camera move and idle listeners.
 */
public final class MapSession {
  public final MapConnector connector;
  public final MapWrapper map;

  public MapSession(MapController controller, MapWrapper wrapper) {
    this.connector = controller;
    this.map = wrapper;
  }
}
