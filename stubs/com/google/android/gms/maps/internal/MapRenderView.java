// Stand-in for the Maps SDK's map view, a plain renderer: a background in the map type's colour,
// the marker bitmaps at their positions (by z-index, anchored), and the shown info window above
// its marker. A tap goes to the info window or to the topmost marker under it.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MapRenderView extends View {
    public final GoogleMapImpl map;

    public MapRenderView(Context context, GoogleMapImpl map) {
        super(context);
        this.map = map;
    }

    private List<MarkerImpl> sortedMarkers() {
        List<MarkerImpl> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, new Comparator<MarkerImpl>() {
            @Override
            public int compare(MarkerImpl a, MarkerImpl b) {
                return Float.compare(a.zIndex, b.zIndex);
            }
        });
        return sorted;
    }

    private RectF boundsOf(MarkerImpl marker) {
        float[] p = map.toScreen(marker.position);
        float w = marker.icon == null ? 0 : marker.icon.getWidth();
        float h = marker.icon == null ? 0 : marker.icon.getHeight();
        float left = p[0] - w * marker.anchorU;
        float top = p[1] - h * marker.anchorV;
        return new RectF(left, top, left + w, top + h);
    }

    private RectF infoBounds() {
        if (map.infoView == null || map.infoMarker == null) {
            return null;
        }
        RectF marker = boundsOf(map.infoMarker);
        float w = map.infoView.getMeasuredWidth(), h = map.infoView.getMeasuredHeight();
        float left = marker.centerX() - w / 2;
        return new RectF(left, marker.top - h, left + w, marker.top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int type = map.mapType;
        // A flat colour takes the place of map tiles for every map type, unlike the Maps SDK,
        // which draws the tiles for the chosen type.
        canvas.drawColor(type == 2 || type == 4 ? 0xFF3B4A35 : 0xFFE8E4DA);
        for (MarkerImpl marker : sortedMarkers()) {
            if (marker.icon != null) {
                RectF r = boundsOf(marker);
                canvas.drawBitmap(marker.icon, r.left, r.top, null);
            }
        }
        RectF info = infoBounds();
        if (info != null) {
            canvas.save();
            canvas.translate(info.left, info.top);
            map.infoView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting counts, as a tap wherever it lands. There is no panning or pinch
        // zoom here, unlike the Maps SDK's map, which moves the camera on such gestures.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float x = event.getX(), y = event.getY();
        RectF info = infoBounds();
        if (info != null && info.contains(x, y)) {
            map.onInfoWindowTapped();
            return true;
        }
        List<MarkerImpl> sorted = sortedMarkers();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            if (boundsOf(sorted.get(i)).contains(x, y)) {
                map.onMarkerTapped(sorted.get(i));
                return true;
            }
        }
        map.hideInfoWindow();
        return true;
    }
}
