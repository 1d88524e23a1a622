// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// MapReadyCallbackStub.
package com.google.android.gms.maps;

import app.map.MapCallback;
import map.listeners.MapReadyCallbackStub;

public final class MapReadyDelegate extends MapReadyCallbackStub {
    public final MapCallback callback;

    public MapReadyDelegate(MapCallback callback) {
        this.callback = callback;
    }
}
