package location.loader;

import androidx.loader.content.Loader;

import com.google.android.gms.tasks.Task;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApi;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.internal.ads.NoOpContinuation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.MainThreadExecutor;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.common.internal.Preconditions;

import androidx.core.content.ContextCompat;

/**
 * A subclass of {@link Loader} that loads the user's location using Google Play services. Requires
 * that {@link android.Manifest.permission#ACCESS_FINE_LOCATION} has been granted in order to work.
 */
public final class GmsLocationLoader extends Loader {

    public final FusedLocationProviderClient locationClient;
    public final LocationRequest request;
    public final LocationListener listener;

    public Location lastLocation;
    public Exception lastError;

    public GmsLocationLoader(Context context) {
        super(context);

        LocationRequest request = new LocationRequest();
        request.setPriority(100);
        // Move minUpdateIntervalMillis and maxUpdateDelayMillis only if they still match their
        // defaults tied to the old intervalMillis, so they become 166 (1000 / 6) and 1000.
        if (request.minUpdateIntervalMillis == request.intervalMillis / 6) {
            request.minUpdateIntervalMillis = 166L;
        }
        if (request.maxUpdateDelayMillis == request.intervalMillis) {
            request.maxUpdateDelayMillis = 1000L;
        }
        // Set intervalMillis last, because both checks above compare against its previous value.
        request.intervalMillis = 1000L;

        this.locationClient = new FusedLocationProviderClient(context);

        this.request = request;
        this.listener = new LocationListener(this);
    }

    @Override
    public final void onStopLoading() {
        GoogleApi client = this.locationClient;
        String simpleName = LocationListener.class.getSimpleName();
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotEmpty(simpleName, "Listener type must not be empty");

        // Runnable::run makes the task's continuation run inline on whichever thread completes it.
        client.doUnregisterEventListener(new ListenerHolder.ListenerKey(listener, simpleName), 2418).continueWith(Runnable::run, NoOpContinuation.INSTANCE);
    }

    @Override
    public final void onReset() {
        onStopLoading();
    }

    @Override
    public final void onStartLoading() {
        deliverLastLocation();
    }

    @Override
    public final void onForceLoad() {
        // Does nothing without fine location permission. Otherwise it uses a new request set with
        // setPriority(105), not the one built in the constructor.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest request = new LocationRequest();
            request.setPriority(105);
            locationClient.requestLocationUpdates(request, listener);
        }
    }

    private static final String TAG = "GMSLocationLoader";

    public final void deliverLastLocation() {
        // A cached location is delivered before the permission check, so without permission
        // deliverResult is called again with null.
        if (lastLocation != null) deliverResult(lastLocation);

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "Permission failed");
            deliverResult(null);
            return;
        }
        Task task = locationClient.requestLocationUpdates(request, listener);

        LocationResultCallbacks resultCallbacks = new LocationResultCallbacks(this);

        MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
        // Success and failure each go to their own callbacks instance, and both only write
        // lastError on this loader.
        task.addOnSuccessListener(executor, resultCallbacks);
        task.addOnFailureListener(executor, new LocationResultCallbacks(this));
    }
}
