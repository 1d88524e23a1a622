// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// MapLoadedCallbackStub.
package com.google.android.gms.maps;

import app.map.MapRef;
import map.listeners.MapLoadedCallbackStub;

public final class MapLoadedDelegate extends MapLoadedCallbackStub {
    public final MapRef callback;

    public MapLoadedDelegate(MapRef callback) {
        this.callback = callback;
    }
}
