// Stand-in for com.google.android.gms.maps.MapView: a frame that holds the map's view once the map
// delegate is created.
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public final MapDelegate delegate;

    public MapView(Context context) {
        super(context);
        this.delegate = new MapDelegate(this);
    }
}
