/*
 * Base fragment that starts loader 1 with its arguments once its view exists. That loader is a
 * PlaceLoader fetching the place named by getPlaceId from the application's placeRepository, and
 * its result is cast to PD and handed to bindData with the current view.
 */
package app.places.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager.LoaderCallbacks;
import androidx.loader.app.LoaderManager;

import com.elneto.dl_tankservice.controller.DLGasApplication;

import java.util.NoSuchElementException;

public abstract class LoaderFragment<PD> extends Fragment implements LoaderCallbacks {
    public abstract void bindData(View view, PD data);

    public abstract int getPlaceId();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LoaderManager.getInstance(this).initLoader(1, this.mArguments, this);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        if (id != 1) {
            throw new NoSuchElementException("Loader with id " + id + " unknown");
        }
        int placeId = getPlaceId();
        DLGasApplication app = (DLGasApplication) requireActivity().getApplication();
        return new PlaceLoader(requireContext(), app.placeRepository, placeId);
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // data is null when PlaceLoader's load threw, so bindData must accept null.
        bindData(getView(), (PD) data);
    }
}
