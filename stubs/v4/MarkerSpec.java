// Stand-in for com.google.android.gms.maps.model.MarkerOptions (the members the app sets).
package v4;

import com.google.android.gms.maps.model.LatLng;

import results.InfoWindowResult;

public final class MarkerSpec {
    public LatLng position;
    public InfoWindowResult icon;
    public float zIndex;
    public float anchorU = 0.5F;
    public float anchorV = 1.0F;
}
