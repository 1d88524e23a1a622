// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (onMapReady is named run here).
package mapview;

import wrapper.MapWrapper;

public interface MapAction {
    void run(MapWrapper map);
}
