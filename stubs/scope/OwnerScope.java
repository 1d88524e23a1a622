// Stand-in for androidx.loader.app.LoaderManagerImpl: the loaders of one owner (a fragment), kept in its
// view-model store. Loaders run while the owner is started; a result is handed to the callbacks on the main
// thread while the owner is started (or when it next starts); all loaders are reset when it is destroyed.
package scope;

import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;

import app.concurrent.ViewModelFactory;
import app.loading.LoaderListener;
import app.support.LoaderSupport;

public class OwnerScope extends LoaderSupport {

    private static final String KEY = "scope.OwnerScope.Loaders";

    /** One loader with its callbacks and its latest data (LoaderManagerImpl.LoaderInfo). */
    static final class Info implements ViewModelFactory.OnLoadCompleteListener {
        final Loaders owner;
        final ViewModelFactory loader;
        LoaderListener callbacks;
        Object data;
        int version;
        int deliveredVersion;

        Info(Loaders owner, ViewModelFactory loader, LoaderListener callbacks) {
            this.owner = owner;
            this.loader = loader;
            this.callbacks = callbacks;
        }

        @Override
        public void onLoadComplete(ViewModelFactory loader, Object data) {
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
            this.loader.reset();
        }
    }

    /** The loaders of one owner (LoaderManagerImpl.LoaderViewModel), following the owner's lifecycle. */
    static final class Loaders implements Lifecycle.Observer {
        final SparseArray<Info> infos = new SparseArray<>();
        boolean started;

        @Override
        public void onStateChanged(int state) {
            if (state >= Lifecycle.STARTED && !this.started) {
                this.started = true;
                for (int i = 0; i < this.infos.size(); i++) {
                    Info info = this.infos.valueAt(i);
                    info.loader.startLoading();
                    info.dispatch();
                }
            } else if (state < Lifecycle.STARTED && this.started) {
                this.started = false;
                for (int i = 0; i < this.infos.size(); i++) {
                    this.infos.valueAt(i).loader.stopLoading();
                }
            }
            if (state == Lifecycle.DESTROYED) {
                for (int i = 0; i < this.infos.size(); i++) {
                    this.infos.valueAt(i).destroy(true);
                }
                this.infos.clear();
            }
        }
    }

    private final Loaders loaders;

    public OwnerScope(LifecycleOwner owner, Object viewModelStore) {
        ViewModelStore store = (ViewModelStore) viewModelStore;
        Loaders loaders = (Loaders) store.get(KEY);
        if (loaders == null) {
            loaders = new Loaders();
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

    private ViewModelFactory createAndInstall(int id, Bundle args, LoaderListener callbacks) {
        ViewModelFactory loader = callbacks.onCreateLoader(id, args);
        if (loader == null) {
            throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        }
        Info info = new Info(this.loaders, loader, callbacks);
        loader.registerListener(id, info);
        this.loaders.infos.put(id, info);
        if (this.loaders.started) {
            loader.startLoading();
        }
        return loader;
    }

    @Override
    public ViewModelFactory initLoader(int id, Bundle args, LoaderListener callbacks) {
        checkMainThread("initLoader");
        Info info = this.loaders.infos.get(id);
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
    public ViewModelFactory restartLoader(int id, Bundle args, LoaderListener callbacks) {
        checkMainThread("restartLoader");
        Info info = this.loaders.infos.get(id);
        if (info != null) {
            // The old loader stops; its data stays with the callbacks until the new one delivers.
            info.destroy(false);
            this.loaders.infos.remove(id);
        }
        return createAndInstall(id, args, callbacks);
    }
}
