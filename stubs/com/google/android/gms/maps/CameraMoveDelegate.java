// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// CameraMoveListenerStub.
package com.google.android.gms.maps;

import app.map.MapSession;
import map.listeners.CameraMoveListenerStub;

public final class CameraMoveDelegate extends CameraMoveListenerStub {
    public final MapSession callback;

    public CameraMoveDelegate(MapSession callback) {
        this.callback = callback;
    }
}
