/*
 * Runs one area's LocationLoader under the AsyncTaskLoader lifecycle. Starting delivers any cached
 * result and forces a background load when there is none or content changed. Reload signals from
 * the LocationLoader are posted to the main thread, where onContentChanged loads again while
 * started.
 */
package app.places.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.AsyncTaskLoader;
import app.places.LocationLoader;

import geo.LatLngBounds2;

import placebase.LoadResult;
import placebase.PlacesListener;

/**
 * Loads the places of one map area through its own LocationLoader (made from the app's, with the
 * same store and filters). The LocationLoader runs while this loader is started, so a filter
 * change or the 30-minute refresh loads the area again.
 */
public final class SearchLoader extends AsyncTaskLoader implements PlacesListener, Runnable {

    public final LocationLoader loader;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LoadResult result;

    public SearchLoader(Context context, LocationLoader placesService, LatLngBounds2 area) {
        super(context);
        // This is a separate LocationLoader with the given one's store and filter source but this
        // area, so its start and stop belong to this loader alone.
        this.loader = new LocationLoader(placesService.placeStore, placesService.filterSource, area);
        // It is registered before any start, so every reload signal reaches onReloadNeeded.
        this.loader.listeners.add(this);
    }

    @Override
    public final void onStartLoading() {
        this.loader.start();
        // A cached result is handed back at once, for example to a new caller after recreation.
        if (this.result != null) {
            deliverResult(this.result);
        }
        // takeContentChanged also clears the flag, so a change seen while stopped causes one load
        // on restart.
        if (this.result == null || takeContentChanged()) {
            forceLoad();
        }
    }

    @Override
    public final void onStopLoading() {
        this.loader.stop();
        // A background load still running is cancelled along with the LocationLoader.
        cancelLoad();
    }

    @Override
    public final void onReset() {
        onStopLoading();
        // Cleared after stopping, so the next start loads afresh.
        this.result = null;
    }

    @Override
    public final Object loadInBackground() {
        return this.loader.load();
    }

    @Override
    public final void deliverResult(Object data) {
        this.result = (LoadResult) data;
        super.deliverResult(data);
    }

    /** Called on the timer thread or the main thread; the reload starts on the main thread. */
    @Override
    public final void onReloadNeeded() {
        // Loader callbacks belong on the main thread, so this Runnable is posted to the
        // main-looper handler.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        onContentChanged();
    }
}
