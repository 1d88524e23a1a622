// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// InfoWindowAdapterStub.
package com.google.android.gms.maps;

import app.places.OpeningHours;
import map.listeners.InfoWindowAdapterStub;

public final class InfoWindowAdapterDelegate extends InfoWindowAdapterStub {
    public final OpeningHours callback;

    public InfoWindowAdapterDelegate(OpeningHours callback) {
        this.callback = callback;
    }
}
