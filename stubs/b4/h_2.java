// Stands in for Play services' GoogleApi base of the fused location client. Here it is a device:
// the client registers with android.location.LocationManager, which the host serves.
package b4;

import android.content.Context;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import a5.q_2;
import c4.i_2;

public class h_2 {
    public final Context context;
    public final LocationManager manager;
    /** Platform listeners registered for each app listener. */
    public final HashMap<Object, List<android.location.LocationListener>> registrations = new HashMap<>();

    public h_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Removes the registrations of the listener the key holds (the app uses method 2418, removeLocationUpdates). */
    public final q_2 c(i_2 key, int method) {
        List<android.location.LocationListener> platform = this.registrations.remove(key.a);
        if (platform != null) {
            for (android.location.LocationListener listener : platform) {
                this.manager.removeUpdates(listener);
            }
        }
        return new q_2(Boolean.valueOf(platform != null), null);
    }

    public final List<android.location.LocationListener> replace(Object listener) {
        c(new i_2(listener, "LocationListener"), 2418);
        ArrayList<android.location.LocationListener> platform = new ArrayList<>();
        this.registrations.put(listener, platform);
        return platform;
    }
}
