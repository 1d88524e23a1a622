// Stand-in for com.google.android.gms.maps.MapsInitializer: makes the camera-update factory once;
// Play services always count as available (0).
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.maps.internal.CameraUpdateFactoryImpl;

import map.listeners.CameraUpdateFactoryProxy;

public final class MapsInitializer {
    public static boolean initialized;

    public static int initialize(Context context) {
        if (!initialized) {
            CameraUpdateFactory.factory = new CameraUpdateFactoryProxy(new CameraUpdateFactoryImpl());
            initialized = true;
        }
        return 0;
    }
}
