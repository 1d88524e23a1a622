// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// CancelableCallbackStub.
package com.google.android.gms.maps;

import com.google.android.gms.internal.measurement.k3_2;
import map.listeners.CancelableCallbackStub;

public final class CancelableDelegate extends CancelableCallbackStub {
    public final k3_2 callback;

    public CancelableDelegate(k3_2 callback) {
        this.callback = callback;
    }
}
