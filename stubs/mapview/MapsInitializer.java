// Stand-in for com.google.android.gms.maps.MapsInitializer: makes the camera-update factory once;
// Play services always count as available (0).
package mapview;

import android.content.Context;

import com.google.android.gms.maps.internal.CameraUpdateFactoryImpl;

import camera.Navigation;
import map.listeners.CameraUpdateFactoryProxy;

public final class MapsInitializer {
    public static boolean initialized;

    public static int checkPlayServices(Context context) {
        if (!initialized) {
            Navigation.factory = new CameraUpdateFactoryProxy(new CameraUpdateFactoryImpl());
            initialized = true;
        }
        return 0;
    }
}
