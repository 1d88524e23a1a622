/*
 * BaseBinder implements this and registers in a connector's listeners list to receive these calls.
 */
package app.map;

import geo.LatLng2;
import geo.LatLngBounds2;

/**
 * Told by the map about pausing, a settled camera (with the visible area) and a tapped station pin.
 */
public interface MapEventListener {
    void pause();

    void onCameraIdle(LatLngBounds2 visible);

    void onMarkerClick(LatLng2 item);
}
