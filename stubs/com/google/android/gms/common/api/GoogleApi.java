// Stands in for Play services' GoogleApi base of the fused location client. Here it is a device:
// the client registers with android.location.LocationManager, which the host serves.
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.internal.ListenerHolder;

public class GoogleApi {
    public final Context context;
    public final LocationManager manager;
    /** Platform listeners registered for each app listener. */
    public final HashMap<Object, List<android.location.LocationListener>> registrations = new HashMap<>();

    public GoogleApi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Removes the registrations of the listener the key holds (the app uses method 2418, removeLocationUpdates). */
    public final Task doUnregisterEventListener(ListenerHolder.ListenerKey key, int methodKey) {
        // methodKey is ignored and no Play services call is made; only the platform listeners
        // stored for key.listener are removed, and the task holds whether any were stored.
        List<android.location.LocationListener> platform = this.registrations.remove(key.listener);
        if (platform != null) {
            for (android.location.LocationListener listener : platform) {
                this.manager.removeUpdates(listener);
            }
        }
        return new Task(Boolean.valueOf(platform != null), null);
    }

    public final List<android.location.LocationListener> replace(Object listener) {
        doUnregisterEventListener(new ListenerHolder.ListenerKey(listener, "LocationListener"), 2418);
        ArrayList<android.location.LocationListener> platform = new ArrayList<>();
        this.registrations.put(listener, platform);
        return platform;
    }
}
