// Stands in for Play services' FusedLocationProviderClient, as a device over
// android.location.LocationManager: high accuracy listens to the GPS and network providers,
// no power (105) to the passive one; the newest last known fix is handed on at once.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient extends GoogleApi {
    public FusedLocationProviderClient(Context context) {
        super(context);
    }

    /** The task fails with the SecurityException when the permission is missing. */
    public final Task requestLocationUpdates(LocationRequest request, final LocationListener listener) {
        // Priority 105 uses only the platform passive provider and any other priority uses GPS
        // plus network, whereas the real client serves every priority from the fused provider.
        String[] providers = request.priority == 105
                ? new String[]{LocationManager.PASSIVE_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        List<android.location.LocationListener> platform = replace(listener);
        Location newest = null;
        Exception error = null;
        for (String provider : providers) {
            if (this.manager.getProvider(provider) == null) {
                continue;
            }
            android.location.LocationListener forward = listener::onLocationChanged;
            try {
                // Only intervalMillis is passed on, while the real client also honors
                // minUpdateIntervalMillis and maxUpdateDelayMillis.
                this.manager.requestLocationUpdates(provider, request.intervalMillis, 0f, forward, Looper.getMainLooper());
                platform.add(forward);
                Location last = this.manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                error = e;
            }
        }
        if (platform.isEmpty()) {
            this.registrations.remove(listener);
            return new Task(null, error != null ? error : new IllegalStateException("no location provider"));
        }
        if (newest != null) {
            final Location fix = newest;
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }
        return new Task(null, null);
    }
}
