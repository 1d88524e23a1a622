// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// CameraIdleListenerStub.
package com.google.android.gms.maps;

import app.map.MapSession;
import map.listeners.CameraIdleListenerStub;

public final class CameraIdleDelegate extends CameraIdleListenerStub {
    public final MapSession callback;

    public CameraIdleDelegate(MapSession callback) {
        this.callback = callback;
    }
}
