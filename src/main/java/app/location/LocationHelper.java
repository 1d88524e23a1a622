/*
 * Connects a LocationAware screen to a LoaderManager. attach starts or reconnects to the loader
 * under loaderId, handlePermissionResult replaces it, and each non-null result reaches the
 * receiver as a Location.
 */
package app.location;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.app.LoaderManager;

/**
 * Runs the receiver's location loader under one loader id and passes its fixes on. The receiver
 * makes the loader (which asks for the location permission first); after a permission answer the
 * loader is made again, so a grant starts the updates.
 */
public final class LocationHelper implements LoaderCallbacks {
    public final LocationAware receiver;
    public final int loaderId;

    public LocationHelper(LocationAware receiver, int loaderId) {
        this.receiver = receiver;
        this.loaderId = loaderId;
    }

    public void attach(Fragment fragment) {
        // initLoader calls onCreateLoader only when no loader exists under this id; otherwise it
        // reconnects to the existing one and delivers its last result again.
        LoaderManager.getInstance(fragment).initLoader(this.loaderId, null, this);
    }

    public void handlePermissionResult(Fragment fragment) {
        // restartLoader discards the current loader and calls onCreateLoader again, so a loader
        // built before the grant is replaced by a fresh one.
        LoaderManager.getInstance(fragment).restartLoader(this.loaderId, null, this);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return this.receiver.createLocationLoader();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The loader delivers null while it has no fix or no permission; receivers only get fixes.
        if (data != null) {
            this.receiver.onLocationChanged((Location) data);
        }
    }

    @Override
    public void onLoaderReset() {
    }
}
