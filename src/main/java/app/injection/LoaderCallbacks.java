/*
 * Creates a SearchLoader from the application's placesService and the area in the loader
 * arguments. On each result it updates the fragment's stations, hides the progress view and
 * redraws the list. A reset empties the list instead.
 */
package app.injection;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import app.places.ui.PlacesListFragment;
import app.places.ui.SearchLoader;
import placebase.LoadResult;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.DLGasApplication;

import java.util.Collections;

/**
 * Loader callbacks of the station list (kind 11): loads the stations of the area in the arguments
 * and hands them to the list fragment.
 */
public final class LoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public final PlacesListFragment fragment;

    public LoaderCallbacks(int kind, PlacesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        // requireContext and requireActivity throw if the fragment is detached when the loader is
        // created, and the cast needs the application to be a DLGasApplication.
        return new SearchLoader(fragment.requireContext(),
                ((DLGasApplication) fragment.requireActivity().getApplication()).placesService,
                placebase.AreaBundle.fromArguments(args));
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        LoadResult result = (LoadResult) data;
        // As on the map, a failed load keeps the previous stations and shows a toast.
        if (result.failed) {
            Toast.makeText(fragment.requireContext(), R.string.pl_error_on_load, Toast.LENGTH_LONG).show();
        } else {
            fragment.places = result.places;
        }
        // The view is null once the fragment's view is gone, so the progress view is hidden only
        // when a view exists, while refreshList runs either way.
        View view = fragment.getView();
        if (view != null) {
            view.findViewById(R.id.PLListProgress).setVisibility(View.GONE);
        }
        fragment.refreshList();
    }

    @Override
    public final void onLoaderReset() {
        // An immutable empty list replaces the reset loader's data, so the list shows nothing
        // until the next load finishes.
        fragment.places = Collections.emptyList();
        fragment.refreshList();
    }
}
