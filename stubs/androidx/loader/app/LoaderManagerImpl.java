// Stand-in for androidx.loader.app.LoaderManagerImpl: the loaders of one owner (a fragment), kept in its
// view-model store. Loaders run while the owner is started; a result is handed to the callbacks on the main
// thread while the owner is started (or when it next starts); all loaders are reset when it is destroyed.
package androidx.loader.app;

import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

public class LoaderManagerImpl extends LoaderManager {

    private static final String KEY = "androidx.loader.app.LoaderManagerImpl.LoaderViewModel";

    /** One loader with its callbacks and its latest data. */
    static final class LoaderInfo implements Loader.OnLoadCompleteListener {
        final LoaderViewModel owner;
        final Loader loader;
        LoaderCallbacks callbacks;
        Object data;
        int version;
        int deliveredVersion;

        LoaderInfo(LoaderViewModel owner, Loader loader, LoaderCallbacks callbacks) {
            this.owner = owner;
            this.loader = loader;
            this.callbacks = callbacks;
        }

        @Override
        public void onLoadComplete(Loader loader, Object data) {
            this.data = data;
            this.version++;
            if (this.owner.started) {
                dispatch();
            }
        }

        void dispatch() {
            if (this.version != this.deliveredVersion) {
                this.deliveredVersion = this.version;
                this.callbacks.onLoadFinished(this.loader, this.data);
            }
        }

        void destroy(boolean reset) {
            this.loader.cancelLoad();
            this.loader.abandon();
            if (reset && this.deliveredVersion != 0) {
                this.callbacks.onLoaderReset();
            }
            this.loader.unregisterListener(this);
            // Reset runs even when reset is false, whereas the library keeps a loader whose data
            // was delivered as the prior loader and resets it only after the replacement delivers.
            this.loader.reset();
        }
    }

    /** The loaders of one owner, following the owner's lifecycle. */
    static final class LoaderViewModel implements Lifecycle.Observer {
        final SparseArray<LoaderInfo> infos = new SparseArray<>();
        boolean started;

        @Override
        public void onStateChanged(int state) {
            if (state >= Lifecycle.STARTED && !this.started) {
                this.started = true;
                for (int i = 0; i < this.infos.size(); i++) {
                    LoaderInfo info = this.infos.valueAt(i);
                    info.loader.startLoading();
                    info.dispatch();
                }
            } else if (state < Lifecycle.STARTED && this.started) {
                this.started = false;
                for (int i = 0; i < this.infos.size(); i++) {
                    this.infos.valueAt(i).loader.stopLoading();
                }
            }
            // Every DESTROYED state destroys all loaders here, whereas in the library they belong
            // to a ViewModel and are destroyed only when the store is cleared, so there they
            // outlive a configuration change.
            if (state == Lifecycle.DESTROYED) {
                for (int i = 0; i < this.infos.size(); i++) {
                    this.infos.valueAt(i).destroy(true);
                }
                this.infos.clear();
            }
        }
    }

    private final LoaderViewModel loaders;

    public LoaderManagerImpl(LifecycleOwner owner, ViewModelStore store) {
        LoaderViewModel loaders = (LoaderViewModel) store.get(KEY);
        if (loaders == null) {
            loaders = new LoaderViewModel();
            store.put(KEY, loaders);
            owner.getLifecycle().addObserver(loaders);
            loaders.started = owner.getLifecycle().getState() >= Lifecycle.STARTED;
        }
        this.loaders = loaders;
    }

    private static void checkMainThread(String method) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(method + " must be called on the main thread");
        }
    }

    private Loader createAndInstall(int id, Bundle args, LoaderCallbacks callbacks) {
        Loader loader = callbacks.onCreateLoader(id, args);
        if (loader == null) {
            throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        }
        LoaderInfo info = new LoaderInfo(this.loaders, loader, callbacks);
        loader.registerListener(id, info);
        this.loaders.infos.put(id, info);
        if (this.loaders.started) {
            loader.startLoading();
        }
        return loader;
    }

    @Override
    public Loader initLoader(int id, Bundle args, LoaderCallbacks callbacks) {
        checkMainThread("initLoader");
        LoaderInfo info = this.loaders.infos.get(id);
        if (info == null) {
            return createAndInstall(id, args, callbacks);
        }
        // The existing loader is kept; its data goes to the new callbacks.
        info.callbacks = callbacks;
        info.deliveredVersion = 0;
        if (this.loaders.started && info.version != 0) {
            info.dispatch();
        }
        return info.loader;
    }

    @Override
    public Loader restartLoader(int id, Bundle args, LoaderCallbacks callbacks) {
        checkMainThread("restartLoader");
        LoaderInfo info = this.loaders.infos.get(id);
        if (info != null) {
            // The old loader stops; its data stays with the callbacks until the new one delivers.
            info.destroy(false);
            this.loaders.infos.remove(id);
        }
        return createAndInstall(id, args, callbacks);
    }
}
