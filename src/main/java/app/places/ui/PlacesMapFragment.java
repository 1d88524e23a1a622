/*
 * Abstract map screen fragment. After its view exists, it attaches location updates, has the
 * subclass build the map presenter, restores that presenter's state and wraps it in a list binder,
 * which is MapPresenterCallbacks unless createCallbacks is overridden. The binder reports area
 * changes to loadArea, which restarts loader 1 with the area while the map is idle; results come
 * back through updateItems to the binder. The options menu offers search, normal or satellite map
 * type and a switch to the list, and each icon's opacity follows the item's enabled state.
 * PresenterFragment forwards lifecycle calls to the presenter through getPresenter, and new
 * location fixes go to the presenter as a MapController.
 */
package app.places.ui;

import app.callback.LocationConsumer;
import app.common.AppComponent;
import placebase.Indexable;
import app.details.ListFragment;
import app.error.ErrorListener;
import app.firebase.DelegatingHandler;
import app.location.LocationAware;
import app.location.LocationHelper;
import app.map.BindingState;
import app.map.MapPresenter;
import app.map.MapController;
import app.map.ViewFactory;
import com.elneto.dl_tankservice.controller.BaseActivity;
import app.search.SearchResult;
import androidx.loader.app.LoaderManager;
import geo.LatLngBounds2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.MainActivity;
import com.elneto.dl_tankservice.controller.PlacesListActivity;
import app.places.OpeningHours;

import java.util.List;

public abstract class PlacesMapFragment<PI extends Indexable> extends PresenterFragment implements ErrorListener, ViewFactory, LocationAware {
    public static final int defaultValue;
    public final LocationHelper locationHelper;
    /**
     * Set in onAttach; every use casts it to MainActivity.
     */
    public MapViewHolder hostActivity;
    public Bundle pendingArgs;
    public BindingState mapPresenter;
    /**
     * Built from mapPresenter in onViewCreated, then destroyed and cleared in onDestroy.
     */
    public BaseBinder listPresenter;
    /**
     * Passed to restartLoader for the loader 1 that loadArea starts.
     */
    public final DelegatingHandler searchLoaderCallbacks;

    static {
        defaultValue = 0;
    }

    public PlacesMapFragment() {
        this.locationHelper = new LocationHelper(this, 2);
        this.searchLoaderCallbacks = new DelegatingHandler(9, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turn the options menu on once and let the hosting activity refresh it.
        if (!this.mHasMenu) {
            this.mHasMenu = true;
            FragmentHostCallback host = this.mHost;
            // Without a host, with mAdded unset, or with mHidden set, only the flag changes and no menu
            // refresh is requested.
            if (!(host != null && this.mAdded) || this.mHidden) {
                return;
            }
            // The host activity must be a BaseActivity; its delegate rebuilds the menu.
            BaseActivity activity = (BaseActivity) host.mActivity;
            activity.getDelegate().invalidateOptionsMenu();
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.pl_map, menu);
        MenuItem searchItem = menu.findItem(R.id.PLSearchMenuItem);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Without an action view the search item stays in the menu, but no query listener is set.
        if (searchView == null) {
            return;
        }
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new OpeningHours(this, 13, searchItem));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy reaches the presenter through getPresenter, so it must run before mapPresenter
        // is cleared. Otherwise preferences would not be saved and the presenter would never be
        // destroyed.
        super.onDestroy();
        // The binder is destroyed only after super.onDestroy has saved and destroyed the
        // presenter.
        BaseBinder listPresenter = this.listPresenter;
        if (listPresenter != null) {
            listPresenter.destroy();
        }
        this.listPresenter = null;
        this.mapPresenter = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every item other than the list item is a map type choice, handled only once a presenter
        // exists; unknown items return false so other handlers may take them.
        if (id != R.id.PLListMenuItem) {
            BindingState presenter = this.mapPresenter;
            if (presenter != null) {
                if (id == R.id.PLMapTypeNormalMenuItem) {
                    presenter.setSatellite(false);
                    return true;
                } else if (id == R.id.PLMapTypeSatelliteMenuItem) {
                    presenter.setSatellite(true);
                    return true;
                }
            }
            return false;
        }
        MapViewHolder host = this.hostActivity;
        if (host == null) {
            return false;
        }
        BaseBinder listPresenter = this.listPresenter;
        // The binder's current area, when known, is passed on so the list gets the same area.
        LatLngBounds2 area = listPresenter == null ? null : listPresenter.area;
        MainActivity activity = (MainActivity) host;
        // With no DrawerLayout in the current layout, the list replaces the main fragment in this
        // activity; with one, PlacesListActivity is started instead. Both carry the area under the
        // same key.
        if (activity.findViewById(R.id.DrawerLayout) == null) {
            Fragment listFragment = new ListFragment();
            Bundle args = new Bundle();
            if (area != null) {
                args.putBundle("com.elneto.places.area", placebase.AreaBundle.toBundle(area));
            }
            listFragment.setArguments(args);
            activity.replaceMainFragment(listFragment);
        } else {
            Intent intent = new Intent(activity, PlacesListActivity.class);
            if (area != null) {
                intent.putExtra("com.elneto.places.area", placebase.AreaBundle.toBundle(area));
            }
            activity.startActivity(intent);
        }
        return true;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Before onViewCreated and after onDestroy, the menu is left as inflated.
        if (this.mapPresenter == null) {
            return;
        }
        boolean satellite = this.mapPresenter.isSatellite();
        boolean mapTypesSupported = this.mapPresenter.supportsMapTypes();
        MenuItem normalItem = menu.findItem(R.id.PLMapTypeNormalMenuItem);
        // Only the type to switch to is shown: with satellite on, only the normal item is visible;
        // without map type support, both are hidden.
        normalItem.setVisible(mapTypesSupported && satellite);
        MenuItem satelliteItem = menu.findItem(R.id.PLMapTypeSatelliteMenuItem);
        satelliteItem.setVisible(mapTypesSupported && !satellite);
        MenuItem listItem = menu.findItem(R.id.PLListMenuItem);
        listItem.setEnabled(this.mapPresenter.canShowList());
        Context ctx = requireContext();
        // Each item with an icon takes its alpha from the theme's active or inactive opacity; a
        // 50% fraction gives 127.5, which rounds to 128. If the attribute does not resolve, the
        // alpha is unchanged.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getIcon() != null) {
                int attributeId = menuItem.isEnabled() ? R.attr.placesIconActiveOpacity : R.attr.placesIconInactiveOpacity;
                TypedValue typedValue = new TypedValue();
                if (ctx.getTheme().resolveAttribute(attributeId, typedValue, true)) {
                    menuItem.getIcon().setAlpha(Math.round(typedValue.getFraction(255.0f, 255.0f)));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Location updates are attached before the presenter exists; onLocationChanged ignores
        // fixes until mapPresenter is set.
        this.locationHelper.attach(this);
        // createMapPresenter must not return null, since restoreInstanceState and the list binder both use
        // its result directly.
        this.mapPresenter = createMapPresenter(view);
        this.mapPresenter.restoreInstanceState(savedInstanceState);
        // createCallbacks runs last, since the binder is built around the finished presenter.
        this.listPresenter = createCallbacks(this.mapPresenter);
    }

    @Override
    public final void onError(Exception error) {
        // Errors are dropped while no host is attached.
        MapViewHolder host = this.hostActivity;
        if (host == null) {
            return;
        }
        ((MainActivity) host).onError(error);
    }

    public abstract BindingState createMapPresenter(View view);

    @Override
    public final SharedPreferences getPrefs() {
        return super.getPrefs();
    }

    /**
     * Null before onViewCreated and after onDestroy.
     */
    @Override
    public final BindingState getPresenter() {
        return this.mapPresenter;
    }

    public AppComponent getApp() {
        return (AppComponent) requireActivity().getApplication();
    }

    /**
     * Subclasses may override this to supply a different binder; the default routes area changes
     * and item taps back to this fragment.
     */
    public BaseBinder createCallbacks(BindingState presenter) {
        return new MapPresenterCallbacks(this, presenter);
    }

    public void loadArea(LatLngBounds2 area) {
        MapPresenter presenter = this.mapPresenter;
        // Loads start only while the presenter reports idle; otherwise the request is logged and
        // dropped.
        if (presenter != null && presenter.isIdle()) {
            Bundle args = this.mArguments;
            if (args == null) {
                args = new Bundle();
            } else {
                // The arguments are copied, so the area key is never written into the fragment's
                // own arguments.
                args = new Bundle(args);
            }
            args.putBundle("com.elneto.places.area", placebase.AreaBundle.toBundle(area));
            // restartLoader drops any running load with id 1 and starts one for the new area.
            LoaderManager.getInstance(this).restartLoader(1, args, this.searchLoaderCallbacks);
            return;
        }
        Log.i("AbPlMapFragm", "load requested, but map wasn't idle for " + area);
    }

    public void updateItems(List<PI> items, List groups) {
        // Items are dropped when no binder exists. The menu is still invalidated while attached,
        // so the list item's enabled state is recomputed from canShowList.
        BaseBinder listPresenter = this.listPresenter;
        if (listPresenter != null) {
            listPresenter.update(items, groups);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    public final boolean searchPlace(String text) {
        BaseBinder listPresenter;
        // Searches fail until both the presenter and the binder exist.
        if (this.mapPresenter == null || (listPresenter = this.listPresenter) == null) {
            return false;
        }
        Context ctx = getContext();
        // Codes 0 and 1 mark a search as active. Code 2 shows a not-found toast but still returns
        // true. Code 4 shows an error and returns false. Any other code returns false silently.
        int searchCode = SearchResult.code(this.mapPresenter.moveToLocation(text));
        if (searchCode == 0) {
            listPresenter.searchActive = true;
            return true;
        } else if (searchCode == 1) {
            listPresenter.searchActive = true;
            return true;
        } else if (searchCode == 2) {
            Toast.makeText(ctx, this.getResources().getString(R.string.pl_error_location_not_found, text), Toast.LENGTH_LONG).show();
            return true;
        } else if (searchCode != 4) {
            return false;
        } else {
            Toast.makeText(ctx, this.getResources().getString(R.string.pl_error_in_search, text), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        BindingState bindingState = this.mapPresenter;
        if (bindingState == null) {
            return;
        }
        // This assumes the presenter is a MapController. The location is always stored, and a
        // waiting consumer gets the latest fix once and is then cleared.
        MapController presenter = (MapController) bindingState;
        presenter.lastLocation = location;
        LocationConsumer locationConsumer = presenter.pendingCallback;
        if (locationConsumer == null) {
            return;
        }
        locationConsumer.accept(presenter.lastLocation);
        presenter.pendingCallback = null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MapViewHolder, or attaching throws ClassCastException.
        this.hostActivity = (MapViewHolder) context;
    }
}
