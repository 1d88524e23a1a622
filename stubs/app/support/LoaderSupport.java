// Stand-in for androidx.loader.app.LoaderManager: from(owner) is LoaderManager.getInstance(owner), the
// owner's loader manager (scope.OwnerScope, whose loaders live in the owner's view-model store).
package app.support;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import app.concurrent.ViewModelFactory;
import app.loading.LoaderListener;

import scope.OwnerScope;

public abstract class LoaderSupport {

    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderSupport from(T owner) {
        return new OwnerScope(owner, owner.getViewModelStore());
    }

    public abstract ViewModelFactory initLoader(int id, Bundle args, LoaderListener callbacks);

    public abstract ViewModelFactory restartLoader(int id, Bundle args, LoaderListener callbacks);
}
