// Stand-in for androidx.loader.app.LoaderManager: getInstance(owner) is the owner's loader manager
// (LoaderManagerImpl, whose loaders live in the owner's view-model store).
package androidx.loader.app;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

public abstract class LoaderManager {

    /**
     * Makes the loader for an id, gets its results on the main thread, and is told when the loader's data
     * goes away.
     */
    public interface LoaderCallbacks {
        Loader onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader loader, Object data);

        /**
         * Gets no loader, unlike the library's onLoaderReset(Loader).
         */
        void onLoaderReset();
    }

    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager getInstance(T owner) {
        return new LoaderManagerImpl(owner, owner.getViewModelStore());
    }

    public abstract Loader initLoader(int id, Bundle args, LoaderCallbacks callbacks);

    public abstract Loader restartLoader(int id, Bundle args, LoaderCallbacks callbacks);
}
