package location.loader;

import app.concurrent.d_2;

import a5.q_2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import b4.h_2;

import c4.i_2;

import com.google.android.gms.internal.ads.k_2;
import com.google.android.gms.location.LocationRequest;

import n5.e_2;

import y.f_2;

/**
 * A subclass of {@link d_2} that loads the user's location using Google Play services. Requires
 * that {@link android.Manifest.permission#ACCESS_FINE_LOCATION} has been granted in order to work.
 */
public final class GmsLocationLoader extends d_2 {

    public final q4.d_2 locationClient;
    public final LocationRequest request;
    public final LocationListener listener;

    public Location lastLocation;
    public Exception lastError;

    public GmsLocationLoader(Context context) {
        super(context);

        LocationRequest request = new LocationRequest();
        request.h(100);
        // Move u and A only if they still match their defaults tied to the old t, so u becomes 166
        // (1000 / 6) and A becomes 1000.
        if (request.u == request.t / 6) {
            request.u = 166L;
        }
        if (request.A == request.t) {
            request.A = 1000L;
        }
        // Set t last, because both checks above compare against its previous value.
        request.t = 1000L;

        this.locationClient = new q4.d_2(context);

        this.request = request;
        this.listener = new LocationListener(this);
    }

    @Override
    public final void e() {
        h_2 client = this.locationClient;
        String simpleName = LocationListener.class.getSimpleName();
        e_2.k(listener, "Listener must not be null");
        e_2.h("Listener type must not be empty", simpleName);

        // Runnable::run makes the task's continuation run inline on whichever thread completes it.
        client.c(new i_2(listener, simpleName), 2418).d(Runnable::run, k_2.F);
    }

    @Override
    public final void f() {
        deliverLastLocation();
    }

    @Override
    public final void g() {
        // Does nothing without fine location permission. Otherwise it uses a new request set with
        // h(105), not the one built in the constructor.
        if (f_2.a(c, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest request = new LocationRequest();
            request.h(105);
            locationClient.e(request, listener);
        }
    }

    private static final String TAG = "GMSLocationLoader";

    public final void deliverLastLocation() {
        // A cached location is delivered before the permission check, so without permission b is
        // called again with null.
        if (lastLocation != null) b(lastLocation);

        if (f_2.a(c, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "Permission failed");
            b(null);
            return;
        }
        q_2 task = locationClient.e(request, listener);

        LocationResultCallbacks resultCallbacks = new LocationResultCallbacks(this);

        i4.a_2 executor = a5.k_2.a;
        // Success and failure each go to their own callbacks instance, and both only write
        // lastError on this loader.
        task.b(executor, resultCallbacks);
        task.c(executor, new LocationResultCallbacks(this));
    }
}
