// Stand-in for Firebase analytics AppMeasurementSdk.OnEventListener.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

public final class AppMeasurementSdk {
    public interface OnEventListener {
        void onEvent(long timestampInMillis, Bundle params, String origin, String name);
    }
}
