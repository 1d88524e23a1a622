// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// InfoWindowClickStub.
package com.google.android.gms.maps;

import app.map.CallbackTask;
import map.listeners.InfoWindowClickStub;

public final class InfoWindowClickDelegate extends InfoWindowClickStub {
    public final CallbackTask callback;

    public InfoWindowClickDelegate(CallbackTask callback) {
        this.callback = callback;
    }
}
