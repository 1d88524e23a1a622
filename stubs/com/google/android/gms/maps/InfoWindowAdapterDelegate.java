// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// InfoWindowAdapterStub.
package com.google.android.gms.maps;

import com.google.android.gms.internal.measurement.k3_2;
import map.listeners.InfoWindowAdapterStub;

public final class InfoWindowAdapterDelegate extends InfoWindowAdapterStub {
    public final k3_2 callback;

    public InfoWindowAdapterDelegate(k3_2 callback) {
        this.callback = callback;
    }
}
