/*
 * Shows stations on a map and keeps track of one selected place id in infoWindow. The id flows
 * from newInstance arguments or saved state into the list presenter when the view is created, and
 * savePresenterPrefs reads it back before state is saved. Each item update rebuilds a price legend
 * per distinct price level, labelled by country code. The map's bottom padding is then set to the
 * legends' height, or to zero when they are hidden.
 */
package app.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.view.ColorLegend;

import java.util.List;
import java.util.TreeSet;

import androidx.loader.content.Loader;
import app.places.PriceLevel;
import app.places.StationInfo;
import app.places.ui.BaseBinder;
import app.common.AppComponent;
import geo.LatLngBounds2;
import app.map.BindingState;
import navigation.Navigation;
import app.permission.PermissionRequestContract;

/**
 * Shows a list of stations on a map.
 */
public class PlacesMapFragment extends app.places.ui.PlacesMapFragment<StationInfo> {

    public static final int DEFAULT_SELECTION = 0;

    /**
     * -1 means no place is selected.
     */
    public int infoWindow;

    /**
     * placeId is stored as place_id and becomes the initial info window unless saved state
     * overrides it.
     */
    public static PlacesMapFragment newInstance(final double latitude,
            final double longitude, final int placeId) {
        PlacesMapFragment fragment = new PlacesMapFragment();
        Bundle args = new Bundle();
        args.putDouble("com.elneto.places.latitude", latitude);
        args.putDouble("com.elneto.places.longitude", longitude);
        args.putInt("com.elneto.places.place_id", placeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved selection, or -1 when there is no saved state or no saved key.
        infoWindow = savedInstanceState == null ? -1 : savedInstanceState.getInt(
                "com.elneto.dl_tankservice.controller.PlacesMapFragment.info_window", -1);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.places_map, container, false);
        // A saved selection takes precedence; the place_id argument is used only when none was
        // restored.
        if (infoWindow < 0) {
            Bundle args = getArguments();
            if (args != null) {
                infoWindow = args.getInt("com.elneto.places.place_id", -1);
            }
        }
        requireActivity().invalidateOptionsMenu();
        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode,
            final String[] permissions, final int[] grantResults) {
        locationHelper.handlePermissionResult(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Navigation.from(requireActivity()).logScreen("/main");
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("com.elneto.dl_tankservice.controller.PlacesMapFragment.info_window", infoWindow);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only ids above zero are pushed into the binder, so a place id of 0 leaves its selection
        // unchanged.
        if (infoWindow > 0) {
            ((ItemBinder) listPresenter).selectedId = infoWindow;
        }
        Navigation.loadBanner(view.findViewById(R.id.MapBanner), "map_bottom", ResultCallback.NONE);
        ViewGroup legends = view.findViewById(R.id.legends);
        legends.addOnLayoutChangeListener(new LegendLayoutListener(this));
    }

    @Override
    public final Loader createLocationLoader() {
        return ((PermissionRequestContract) Navigation.from(requireContext())).requestPermissions(this);
    }

    /**
     * Remembers the place selected in the list presenter before the
     * presenter state is saved.
     */
    @Override
    public final void savePresenterPrefs() {
        ItemBinder binder = (ItemBinder) this.listPresenter;
        // The selection is captured before super saves presenter state; with no presenter it
        // resets to -1.
        infoWindow = binder == null ? -1 : binder.selectedId;
        super.savePresenterPrefs();
    }

    @Override
    public final AppComponent getApp() {
        return (AppComponent) requireActivity().getApplication();
    }

    @Override
    public final BindingState createMapPresenter(final View view) {
        Context context = view.getContext();
        return Navigation.from(context).createHolder(view.findViewById(R.id.MapContainer),
                new DisplayInfo(context), this);
    }

    @Override
    public final BaseBinder createCallbacks(final BindingState binding) {
        // PlacesPresenter calls back into loadArea on each area change, so moving the map drives
        // loading.
        return new PlacesPresenter(this, mapPresenter);
    }

    @Override
    public final void loadArea(final LatLngBounds2 area) {
        // Enlarge the requested area.
        super.loadArea(area.scale(1.3d));
    }

    @Override
    public final void updateItems(final List<StationInfo> items, final List selection) {
        super.updateItems(items, selection);

        View rootView = getView();
        if (rootView != null) {
            LinearLayout legends = rootView.findViewById(R.id.legends);
            // The TreeSet removes levels that compare equal and orders the rest, giving one legend
            // per distinct level; stations without a level are skipped.
            TreeSet<PriceLevel> levels = new TreeSet<>();
            for (StationInfo place : items) {
                PriceLevel level = place.getPriceLevel();
                if (level != null) {
                    levels.add(level);
                }
            }
            legends.removeAllViews();
            for (PriceLevel level : levels) {
                String country = level.code;
                TextView label = new TextView(requireContext());
                // The five listed country codes get their own label, and every other code shares
                // the generic one.
                switch (country) {
                case "BE":
                    label.setText(R.string.country_belgium);
                    break;
                case "DE":
                    label.setText(R.string.country_germany);
                    break;
                case "FR":
                    label.setText(R.string.country_france);
                    break;
                case "LU":
                    label.setText(R.string.country_luxembourg);
                    break;
                case "NL":
                    label.setText(R.string.country_netherlands);
                    break;
                default:
                    label.setText(R.string.country_other);
                    break;
                }
                legends.addView(label);
                ColorLegend legend = new ColorLegend(requireContext());
                int price = level.averagePrice;
                // The legend spans the average price plus or minus 90 in the units formatPrice
                // takes; an average of 1500 gives labels for 1410, 1500 and 1590.
                legend.setLowLabel(PriceLevel.formatPrice(price - 90));
                legend.setMiddleLabel(PriceLevel.formatPrice(price));
                legend.setHighLabel(PriceLevel.formatPrice(price + 90));
                legends.addView(legend);
            }
            // Visibility is set before updateLegendPadding, which reads it to pick the padding.
            legends.setVisibility(levels.isEmpty() ? View.GONE : View.VISIBLE);
            updateLegendPadding();
        }
    }

    /**
     * Change the bottom padding to match the layout of the legends.
     */
    public final void updateLegendPadding() {
        View view = getView();
        if (view == null) {
            return;
        }

        ViewGroup legends = view.findViewById(R.id.legends);
        // getHeight reports the last completed layout, so right after the legend views are
        // replaced it can still be the previous height.
        int paddingBottom = legends.getVisibility() == View.VISIBLE ? legends.getHeight() : 0;
        mapPresenter.setPadding(paddingBottom);
    }
}
