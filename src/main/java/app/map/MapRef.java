/*
 * Holds the controller for the map load, move-start and move-canceled listeners.
 */
package app.map;

public final class MapRef {
  public final MapConnector connector;

  public MapRef(MapController controller) {
    this.connector = controller;
  }
}
