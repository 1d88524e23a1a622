// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// CameraMoveStartedListenerStub.
package com.google.android.gms.maps;

import app.map.MapRef;
import map.listeners.CameraMoveStartedListenerStub;

public final class CameraMoveStartedDelegate extends CameraMoveStartedListenerStub {
    public final MapRef callback;

    public CameraMoveStartedDelegate(MapRef callback) {
        this.callback = callback;
    }
}
