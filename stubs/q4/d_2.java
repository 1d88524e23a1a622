// Stands in for Play services' FusedLocationProviderClient, as a device over
// android.location.LocationManager: high accuracy listens to the GPS and network providers,
// no power (105) to the passive one; the newest last known fix is handed on at once.
package q4;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import a5.q_2;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

public class d_2 extends b4.h_2 {
    public d_2(Context context) {
        super(context);
    }

    /** requestLocationUpdates; the task fails with the SecurityException when the permission is missing. */
    public final q_2 e(LocationRequest request, final LocationListener listener) {
        String[] providers = request.s == 105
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
                this.manager.requestLocationUpdates(provider, request.t, 0f, forward, Looper.getMainLooper());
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
            return new q_2(null, error != null ? error : new IllegalStateException("no location provider"));
        }
        if (newest != null) {
            final Location fix = newest;
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }
        return new q_2(null, null);
    }
}
