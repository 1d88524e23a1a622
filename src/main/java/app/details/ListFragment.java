package app.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.DLGasApplication;

import androidx.loader.content.Loader;
import app.places.StationComparator;
import app.places.StationFilter;
import app.places.StationInfo;
import app.places.StationListItem;
import app.places.ui.ListItemClickListener;
import app.places.ui.PlacesListFragment;
import app.ui.badge.ListViewItemTracker;
import components.ShortcutNavigator;
import fonts.provider.SortComparator;
import availability.PlaceAvailability;
import geo.Spatial;
import navigation.Navigation;
import app.permission.PermissionRequestContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Places list whose requested sort order is kept under "sort" in the "list" preferences. The order
 * actually used falls back when its data is missing.
 */
public class ListFragment extends PlacesListFragment {

	private static final int	SORT_BY_PRICE	= 1;
	private static final int	SORT_BY_DISTANCE	= 2;
	private static final int	SORT_DEFAULT = SORT_BY_PRICE;
	/**
	 * Requested order, 1 for price or 2 for distance. currentSortMode() decides what is applied.
	 */
	public int sortOrder;

	/**
	 * The {@code Toast} notification is canceled to allow the newest one to be displayed.
	 */
	public Toast               sortToast;
	public FrameLayout         bannerContainer;
	public boolean             usesContainer;
	
	public ListCallbacks callback;

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The hosting context must implement ListCallbacks, or this cast throws
		// ClassCastException on attach.
		this.callback = (ListCallbacks) context;
		// Read on every attach so a chosen order survives restarts. Defaults to price.
		sortOrder = context.getSharedPreferences("list", Context.MODE_PRIVATE).getInt("sort", SORT_DEFAULT);
	}
	
	@Override
	public final Loader createLocationLoader() {
		// The Navigation object for this context must implement PermissionRequestContract, or the
		// cast fails.
		return ((PermissionRequestContract) Navigation.from(requireContext())).requestPermissions(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		Navigation.from(requireActivity()).logScreen("/location/list");
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		PermissionRequestContract.createLoaderManager(this).initLoader(1, getArguments(), loaderCallbacks);
		locationHelper.attach(this);
		
		Navigation.loadBanner(bannerContainer, "list", new ShortcutNavigator(1, this));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHasOptionsMenu(true);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.list_menu, menu);
	}

	/**
	 * Called when the Options Menu is expanded.
	 * This will update the availability of the sort items.
	 */
	@Override
	public final void onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.SortDistanceMenuItem);
		// An item is shown only if it would change the order and its data exists: distance needs a
		// valid position, price needs a fuel filter.
		item.setVisible(!places.isEmpty() && currentSortMode() != SORT_BY_DISTANCE && currentPosition.isValid());
		item = menu.findItem(R.id.SortPriceMenuItem);
		item.setVisible(!places.isEmpty() && currentSortMode() != SORT_BY_PRICE && hasFuelFilter());
	}
	
	/**
	 * Price is used only with a fuel filter; otherwise distance is used when the position is valid.
	 * With neither, the result is 3, which currentComparator maps to its default.
	 */
	public final int currentSortMode() {
		if (sortOrder == SORT_BY_PRICE) {
			if (hasFuelFilter()) {
				return SORT_BY_PRICE;
			}
		}

		if (currentPosition.isValid()) {
			return SORT_BY_DISTANCE;
		}

		// With no valid position and no filter: 2 + 1 = 3.
		return hasFuelFilter() ? SORT_BY_PRICE : SORT_BY_DISTANCE + SORT_BY_PRICE;
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		locationHelper.handlePermissionResult(this);
	}

    /**
     * Called when one of the Options Menu items is selected.
     * This will display the map or the about screen, sort by price, or sort by distance.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.MapMenuItem:
                callback.showMap();
                return true;
            case R.id.AboutMenuItem:
                callback.showAbout();
                return true;
            case R.id.SortPriceMenuItem:
                sortBy(SORT_BY_PRICE);
                if (sortToast != null) {
                    sortToast.cancel();
                }
                sortToast = Toast.makeText(getActivity(), R.string.list_sort_by_price, Toast.LENGTH_SHORT);
                sortToast.show();
                return true;
            case R.id.SortDistanceMenuItem:
                sortBy(SORT_BY_DISTANCE);
                if (sortToast != null) {
                    sortToast.cancel();
                }
                sortToast = Toast.makeText(getActivity(), R.string.list_sort_by_distance, Toast.LENGTH_SHORT);
                sortToast.show();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onDestroyView() {
        // Cleared before teardown so adapters built afterwards do not get the removed container.
        usesContainer = false;
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer = null;
        }
        inflater = null;
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh container per view. usesContainer makes createAdapter choose ExtraViewAdapter.
        this.bannerContainer = new FrameLayout(requireContext());
        usesContainer = true;
        this.inflater = inflater;
        View rootView = inflater.inflate(layoutId, container, false);

        ListView listView = findListView(rootView);
        listView.setOnItemClickListener(new ListItemClickListener(this));

        // Create the adapter used to display the list
        PlaceListAdapter adapter = createAdapter(this.inflater, places, Spatial.UNKNOWN);
        listView.setAdapter(adapter);

        // Show the progress indicator
        rootView.findViewById(R.id.PLListProgress).setVisibility(View.VISIBLE);

        return rootView;
    }

    public final PlaceListAdapter createAdapter(final LayoutInflater inflater, final List<StationInfo> stations,
                                       final Spatial area) {
        ArrayList<StationListItem> items = new ArrayList<StationListItem>();
        // A null list gives the adapter no items. A station with a next price to show gets a second
        // row flagged true.
        if (stations != null) {
            for (StationInfo info : stations) {
            	PlaceAvailability fuelInfo = info.getFuelInfo();
                items.add(new StationListItem(info, false));
                if (fuelInfo.showsNextPrice()) {
                    items.add(new StationListItem(info, true));
                }
            }
        }
        PlaceListAdapter adapter;
        if (usesContainer) {
            adapter = new ExtraViewAdapter(inflater, items, area, hasFuelFilter(), bannerContainer);
        } else {
            adapter = new PlaceListAdapter(inflater, items, area, hasFuelFilter());
        }
        // Sort by current criteria
        Collections.sort(adapter.items, currentComparator());
        adapter.notifyDataSetChanged();
        return adapter;
    }
	
	public final boolean hasFuelFilter() {
		// True only when a fuel type matches the current filter.
		return requireActivity().getApplication() != null
				&& StationFilter.findFuelType(((DLGasApplication) requireActivity().getApplication()).filterManager.getActiveFilters()) != null;
	}
	
	public final Comparator<StationListItem> currentComparator() {
		Comparator<StationListItem> comparator;
		switch (currentSortMode()) {
		case SORT_BY_PRICE:
		    comparator = new StationComparator(currentPosition.comparator(), 1);
			break;
		case SORT_BY_DISTANCE:
		    comparator = new StationComparator(currentPosition.comparator(), 0);
			break;
		// Reached for mode 3, when neither price nor distance order applies.
		default:
			comparator = new SortComparator(1);
			break;
		}
		return comparator;
	}

	@Override
	public final void refreshList() {
		// Rebuilds only while a view exists. The menu is invalidated regardless, so the sort items
		// follow the new data.
		if (inflater != null) {
			View view = getView();
			if (view != null) {
				// Sorted on a copy so the fragment's places list keeps its order.
				List<StationInfo> places = new ArrayList<StationInfo>(this.places);
				Collections.sort(places, currentPosition.comparator());
				ListView listView = findListView(view);
				listView.setAdapter(createAdapter(inflater, places, currentPosition));
			}
		}
		Activity activity = getActivity();
		if (activity != null) {
			activity.invalidateOptionsMenu();
		}
	}

	/**
	 * Request a new sort order.
	 * The order is stored in the preferences and all the locations are re-ordered.
	 * Finally, the activity has its options menu invalidated,
	 * forcing it to redisplay with the currently enabled items.
	 *
	 * @param sortBy	The new requested sort order.
	 *                  {@code SORT_BY_PRICE} or {@code SORT_BY_DISTANCE}
	 */
	public final void sortBy(int sortBy) {
		// Positions are recorded before re-sorting so the tracker can restore them after the
		// adapter changes.
		ListView listView = findListView(requireView());
		ListViewItemTracker tracker = new ListViewItemTracker(listView);
		tracker.recordPositions();

		// The field is used at once, while apply() writes the preference in the background.
		sortOrder = sortBy;
		requireActivity().getSharedPreferences("list", Context.MODE_PRIVATE).edit().putInt("sort", sortBy).apply();

		PlaceListAdapter adapter = (PlaceListAdapter) findListView(requireView()).getAdapter();
		// Sort by current criteria
		Collections.sort(adapter.items, currentComparator());
		adapter.notifyDataSetChanged();
		// Posted so it runs after the list has taken the new order.
		tracker.listView.post(new ui.PostedAction(5, tracker));

		requireActivity().invalidateOptionsMenu();
	}

}
