// Stand-in for the Maps SDK's camera update object: one kind of change, applied by the map.
package com.google.android.gms.maps.internal;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateImpl {
    public static final int ZOOM_OUT = 2, CAMERA_POSITION = 7, LAT_LNG = 8, LAT_LNG_ZOOM = 9, LAT_LNG_BOUNDS = 11;

    public final int kind;
    public CameraPosition position;
    public LatLng latLng;
    public float zoom;
    public LatLngBounds bounds;
    public int width, height, padding;

    public CameraUpdateImpl(int kind) {
        this.kind = kind;
    }

    /** The camera after this update, for a map with the given camera and view. */
    public CameraPosition apply(CameraPosition camera, GoogleMapImpl map) {
        switch (kind) {
            case ZOOM_OUT:
                return new CameraPosition(camera.target, Math.max(GoogleMapImpl.MIN_ZOOM, camera.zoom - 1), camera.tilt, camera.bearing);
            case CAMERA_POSITION:
                return position;
            case LAT_LNG:
                return new CameraPosition(latLng, camera.zoom, camera.tilt, camera.bearing);
            case LAT_LNG_ZOOM:
                // The zoom is used as given here, even below MIN_ZOOM or above MAX_ZOOM, unlike
                // the Maps SDK's newLatLngZoom, which sets values outside 2 to 21 to those limits.
                return new CameraPosition(latLng, zoom, camera.tilt, camera.bearing);
            default:
                double x1 = GoogleMapImpl.mercatorX(bounds.southwest.longitude), x2 = GoogleMapImpl.mercatorX(bounds.northeast.longitude);
                double y1 = GoogleMapImpl.mercatorY(bounds.northeast.latitude), y2 = GoogleMapImpl.mercatorY(bounds.southwest.latitude);
                double tile = GoogleMapImpl.TILE_DP * map.density;
                double w = Math.max(1, width - 2 * padding), h = Math.max(1, height - 2 * padding);
                double z = Math.min(Math.log(w / (tile * Math.max(x2 - x1, 1e-9))), Math.log(h / (tile * Math.max(y2 - y1, 1e-9)))) / Math.log(2);
                LatLng center = new LatLng(GoogleMapImpl.latitudeOf((y1 + y2) / 2), GoogleMapImpl.longitudeOf((x1 + x2) / 2));
                float fit = (float) Math.max(GoogleMapImpl.MIN_ZOOM, Math.min(GoogleMapImpl.MAX_ZOOM, z));
                return new CameraPosition(center, fit, 0, 0);
        }
    }
}
