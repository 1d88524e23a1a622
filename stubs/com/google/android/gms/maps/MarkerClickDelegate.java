// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// MarkerClickListenerStub.
package com.google.android.gms.maps;

import app.map.MapController;
import map.listeners.MarkerClickListenerStub;

public final class MarkerClickDelegate extends MarkerClickListenerStub {
    public final MapController callback;

    public MarkerClickDelegate(MapController callback) {
        this.callback = callback;
    }
}
