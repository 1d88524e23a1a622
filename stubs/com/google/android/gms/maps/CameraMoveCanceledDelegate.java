// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// CameraMoveCanceledListenerStub.
package com.google.android.gms.maps;

import app.map.MapRef;
import map.listeners.CameraMoveCanceledListenerStub;

public final class CameraMoveCanceledDelegate extends CameraMoveCanceledListenerStub {
    public final MapRef callback;

    public CameraMoveCanceledDelegate(MapRef callback) {
        this.callback = callback;
    }
}
