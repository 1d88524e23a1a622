// Stand-in for the Google Maps SDK's internal listener wrapper that holds the app's callback for
// CancelableCallbackStub.
package com.google.android.gms.maps;

import app.places.OpeningHours;
import map.listeners.CancelableCallbackStub;

public final class CancelableDelegate extends CancelableCallbackStub {
    public final OpeningHours callback;

    public CancelableDelegate(OpeningHours callback) {
        this.callback = callback;
    }
}
