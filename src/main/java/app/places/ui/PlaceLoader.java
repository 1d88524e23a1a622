/*
 * Loads one GasStation by id from a PlaceStore on a background task and caches it. Starting
 * delivers the cached station if there is one, otherwise it forces a load; stopping cancels the
 * pending load. A content change reloads at once while started, or is only flagged while stopped.
 * Each forced load clears the cache flag before its task runs, and a failed load logs and yields
 * null.
 */
package app.places.ui;

import android.content.Context;
import android.util.Log;

import app.common.LoaderContract;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask;
import app.places.GasStation;
import app.places.PlaceStore;

public final class PlaceLoader extends AsyncTaskLoader implements LoaderContract {
    public GasStation result;
    public final PlaceStore source;
    public boolean hasResult;
    public final int placeId;

    public PlaceLoader(Context context, PlaceStore source, int placeId) {
        super(context);
        this.source = source;
        this.placeId = placeId;
        // null check on the store
        source.getClass();
    }

    @Override
    public final void onContentChanged() {
        if (this.mStarted) {
            onForceLoad();
        } else {
            this.mContentChanged = true;
        }
    }

    @Override
    public final void onReset() {
        // null check on the store
        this.source.getClass();
    }

    @Override
    public final void onStopLoading() {
        cancelLoad();
    }

    @Override
    public final void onStartLoading() {
        if (this.hasResult) {
            deliverResult(this.result);
        } else {
            onForceLoad();
        }
    }

    @Override
    public final Object loadInBackground() {
        try {
            this.result = this.source.loadPlace(this.placeId);
            this.hasResult = true;
            return this.result;
        } catch (Exception exception) {
            Log.e("AsyncPlaceLoader", "error loading " + this.placeId, exception);
            return null;
        }
    }

    @Override
    public final void onForceLoad() {
        cancelLoad();
        this.mTask = new ModernAsyncTask(this);
        // The cached result counts as stale once a new load is started, and before it can finish.
        this.hasResult = false;
        executePendingTask();
    }
}
