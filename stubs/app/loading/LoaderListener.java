// Stand-in for androidx.loader.app.LoaderManager.LoaderCallbacks (DelegatingHandler called it
// app.loading.LoadCallbacks): makes the loader for an id, gets its results on the main thread, and is told
// when the loader's data goes away.
package app.loading;

import android.os.Bundle;

import app.concurrent.ViewModelFactory;

public interface LoaderListener {
    ViewModelFactory onCreateLoader(int id, Bundle args);

    void onLoadFinished(ViewModelFactory loader, Object data);

    void onLoaderReset();
}
