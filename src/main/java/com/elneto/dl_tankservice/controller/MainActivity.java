/*
 * Main screen that shows a map, a filter pane, station details and feedback, and acts on incoming
 * links. A VIEW link under /tankservice/ is parsed into a fuel, a brand, a service or a place
 * name. It then sets filters through the application's FilterManager or shows a location on the
 * map. List, detail and feedback callbacks either replace the main container fragment with a
 * back-stack entry (large layout, no DrawerLayout) or start PlaceDetailsActivity or
 * PlaceFeedbackActivity. The activity listens to filter changes only between onResume and onPause,
 * and each change updates the toolbar's fuel icon.
 */
package com.elneto.dl_tankservice.controller;

import app.details.AboutDialogFragment;
import app.details.ActivityHolder;
import app.details.DetailCallbacks;
import app.details.DrawerToggleListener;
import app.details.FeedbackCallbacks;
import app.details.FeedbackTask;
import app.details.PlacesFilterFragment;
import app.details.ListCallbacks;
import app.details.PlaceFeedbackFragment;
import app.details.PlacesMapFragment;
import app.details.StationDetailsFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager.PopBackStackState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.places.FuelType;
import app.places.GasStation;
import app.places.ServiceType;
import app.places.Station;
import app.places.StationFilter;
import app.places.StationRecord;

import androidx.core.graphics.drawable.DrawableCompat;

import app.places.ui.MapViewHolder;

import ui.CameraUtils;

import com.elneto.dl_tankservice.R;

import filter.FilterManager;

import criteria.FilterListener;
import criteria.FilterType;

import placebase.Indexable;

import navigation.CloseCallback;

import androidx.core.app.ActivityOptionsCompat;

import androidx.core.app.ActivityOptionsCompat.ActivityOptionsCompatImpl;
import androidx.core.app.ActivityOptionsCompat.Api21Impl;

import tracking.Tracker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements CloseCallback, ListCallbacks, DetailCallbacks, FeedbackCallbacks, FilterListener, MapViewHolder {

    public static final int REQUEST_CODE = 0;

    /**
     * Saved in onSaveInstanceState; when true, onCreate skips adding the filter and map fragments
     * because the fragment manager restored them.
     */
    private static final String STATE_INITIALIZED = "com.elneto.places.initialized";

    /**
     * The same instance that DLGasApplication created, shared by every screen of the process.
     */
    public final FilterManager getFilterManager() {
        return ((DLGasApplication) getApplication()).filterManager;
    }

    public final void handleIntent(Intent intent) {
        if (intent == null)
            return;

        // Only ACTION_VIEW links are handled; other intents, such as ones that carry only extras,
        // leave filters and map as they are.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data == null)
                return;

            String path = data.getPath();

            // /tankservice/tankstations/<brand>
            // /tankservice/<location>/<fuel>
            if (path == null || !path.startsWith("/tankservice/"))
                return;

            // For "/tankservice/diesel" this leaves "diesel"; for "/tankservice/utrecht/lpg" it
            // leaves "utrecht/lpg".
            path = path.substring("/tankservice/".length());
            Log.i("DLMainActivity", "access link: " + path);

            // split drops trailing empty strings. So "diesel/" gives one part, and "//" (from
            // "/tankservice///") gives zero parts and returns below. An empty remainder gives one
            // empty part, which fails the fuel lookup and is sent to showLocation as "".
            String[] pathParts = path.split("/");

            if (pathParts.length == 0)
                return;

            // A single part is tried as a fuel first. "lpg" selects the AUTOGAS fuel filter, while
            // "utrecht" logs an unrecognised fuel and is shown as a place on the map.
            if (pathParts.length == 1) {
                FuelType fuelType = parseFuelType(pathParts[0]);
                if (fuelType == null)
                    showLocation(pathParts[0]);
                else
                    selectFuelFilter(fuelType);
            } else if ("tankstations".equals(pathParts[0])) {
                // The brand is matched against each BRANDS tag ignoring case. An unknown brand
                // leaves brandFilter null, and selectFilter then returns without changing filters.
                StationFilter brandFilter = null;
                for (StationFilter brand : StationFilter.BRANDS) {
                    if (pathParts[1].equalsIgnoreCase(brand.tag)) {
                        brandFilter = brand;
                        break;
                    }
                }

                selectFilter(brandFilter);
            }
            else if ("service".equals(pathParts[0])) {
                ServiceType serviceType;
                // Link words are mapped to ServiceType values. An unknown word gives null, which
                // matches no filter and leaves the filters untouched.
                switch (pathParts[1]) {
                    case "winkel":
                        serviceType = ServiceType.SHOP;
                        break;

                    case "wasstraat":
                        serviceType = ServiceType.CARWASH;
                        break;

                    case "autosnelweg":
                        serviceType = ServiceType.HIGHWAY;
                        break;

                    case "verse-broodjes":
                        serviceType = ServiceType.BAKERY;
                        break;

                    case "aanhangwagen-verhuur":
                        serviceType = ServiceType.TRAILER;
                        break;

                    case "gratis-wifi":
                        serviceType = ServiceType.WIFI;
                        break;

                    case "onbemand":
                        serviceType = ServiceType.UNMANNED;
                        break;

                    default:
                        Log.w("DLMainActivity", "Did not recognize service in link: " + pathParts[1]);
                        serviceType = null;
                        break;
                }

                StationFilter serviceFilter = null;
                for (StationFilter service : StationFilter.SERVICES) {
                    // The match compares the enum name with the filter's code ignoring case, so
                    // winkel becomes SHOP and picks the SERVICES entry whose code is "shop" in any
                    // case.
                    if (serviceType != null && serviceType.name().equalsIgnoreCase(service.code)) {
                        serviceFilter = service;
                        break;
                    }
                }

                if (serviceFilter == null) {
                    Log.w("DLFilterPart", "Did not recognize service for filter " + serviceType);
                }

                selectFilter(serviceFilter);
            } else {
                // Any other two-part link is "<location>/<fuel>". The fuel filter is applied if
                // the fuel is known, and the location is shown in both cases; parts after the
                // second are ignored.
                FuelType fuelType = parseFuelType(pathParts[1]);
                if (fuelType != null)
                    selectFuelFilter(fuelType);

                showLocation(pathParts[0]);
            }
        }
    }

    /**
     * Maps the link words to FuelType values and returns null for any other word, including place
     * names. Every null result also logs a warning.
     */
    public static FuelType parseFuelType(String fuel) {
        switch (fuel) {
            case "benzine":
                return FuelType.EURO95;

            case "euro98":
                return FuelType.EURO98;

            case "diesel":
                return FuelType.DIESEL;

            case "lpg":
                return FuelType.AUTOGAS;

            case "aardgas":
                return FuelType.CNG;
        }

        Log.w("DLMainActivity", "Did not recognize fuel type in link: " + fuel);

        return null;
    }

    public final void selectFuelFilter(FuelType fuelType) {
        StationFilter fuelFilter = null;
        // A fuel filter matches when its tag equals the FuelType name ignoring case, for example
        // DIESEL and a tag "diesel".
        for (StationFilter filter : StationFilter.FUEL_TYPES) {
            if (fuelType.name().equalsIgnoreCase(filter.tag)) {
                fuelFilter = filter;
                break;
            }
        }

        if (fuelFilter == null)
            Log.w("DLFilterPart", "Did not recognize fuel for filter " + fuelType);

        Log.w("DLMainActivity", "Selecting fuel filter: " + fuelFilter);

        if (fuelFilter == null)
            return;

        // Remove current filters
        for (FilterType currentFilter : getFilterManager().getActiveFilters())
            getFilterManager().toggle(currentFilter);

        getFilterManager().toggle(fuelFilter);
    }

    public final void selectFilter(StationFilter filter) {
        if (filter == null)
            return;

        // Remove all current filters (except fuels)
        for (FilterType currentFilter : getFilterManager().getActiveFilters()) {
            if (!"fuel".equals(((StationFilter) currentFilter).code))
                getFilterManager().toggle(currentFilter);
        }

        getFilterManager().toggle(filter);
    }

    /**
     * Reuses the map fragment if it is already showing. Otherwise the name goes in as an argument
     * to a new map fragment. While the container is still empty (the first map of onCreate is not
     * committed yet), that new map takes its place without a back-stack entry.
     */
    public final void showLocation(String name) {
        Fragment mapFragment = getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        // Whether the container was empty is taken before mapFragment is reassigned below. It
        // decides between a plain replace and one that adds a back-stack entry.
        boolean empty = mapFragment == null;
        if (mapFragment instanceof PlacesMapFragment)
            ((PlacesMapFragment) mapFragment).searchPlace(name);
        else {
            mapFragment = new PlacesMapFragment();
            Bundle args = new Bundle();
            args.putString("com.elneto.places.location_name", name);
            mapFragment.setArguments(args);

            if (empty) {
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(getSupportFragmentManager());
                transaction.replace(R.id.MainContainer, mapFragment);
                // commitInternal(false) is the commit that does not allow state loss, so calling
                // this after onSaveInstanceState throws.
                transaction.commitInternal(false);
            } else
                replaceMainFragment(mapFragment);
        }
    }

    /**
     * Replaces the main container fragment and records the change on the back stack, so Back,
     * onClose or a pop restores the previous fragment.
     */
    public final void replaceMainFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.replace(R.id.MainContainer, fragment);
        // Repeats the check of FragmentTransaction.addToBackStack before the back-stack fields are
        // set by hand.
        if (!transaction.mAllowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.mAddToBackStack = true;
        // A null name puts an unnamed entry on the stack, as addToBackStack(null) does.
        transaction.mName = null;
        transaction.commitInternal(false);
    }

    public final void updateNavigationIcon() {
        // A non-null fuel type means at least one active filter is a fuel filter.
        FuelType activeFuel = StationFilter.findFuelType(((DLGasApplication) getApplication()).filterManager.getActiveFilters());

        int icon;
        boolean isFuel = activeFuel != null;
        if (isFuel)
            icon = R.drawable.ic_ip_petrol_filled;
        else
            icon = R.drawable.ic_ip_petrol;

        Toolbar toolbar = findViewById(R.id.DLToolbar);
        Drawable drawable = ContextCompat.getDrawable(this, icon);
        // The filled icon is tinted white when a fuel is active, and the outline icon yellow when
        // none is. If the drawable cannot be loaded, the current icon stays.
        if (drawable != null) {
            int color = isFuel ? Color.WHITE : Color.YELLOW;

            DrawableCompat.setTint(drawable, color);
            toolbar.setNavigationIcon(drawable);
        }
    }

    // Overrides

    @Override
    public final void onError(Exception error) {
        // Errors reported by the fragments are handed to the tracker together with this activity.
        Tracker.getTracker(this).handlePlayError(this, error);
    }

    @Override
    public final void onNoStation() {
        Toast.makeText(this, R.string.error_details_not_loaded, Toast.LENGTH_SHORT).show();

        // Remove details from fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops the top back-stack entry, which in the large layout is the details fragment added
        // by replaceMainFragment. With the back stack empty, nothing is removed and only the toast
        // shows.
        fragmentManager.enqueueAction(new PopBackStackState(fragmentManager, -1, 0), false);
    }

    @Override
    public final void showAbout() {
        Tracker.getTracker(this).logSelect("dialog", "about");

        // Add the about dialog to the fragment manager
        DialogFragment dialog = new AboutDialogFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The same fields and add step that DialogFragment.show uses, so the dialog is added under
        // the tag "about" without a view container and committed.
        dialog.mDismissed = false;
        dialog.mShownByMe = true;
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.doAddOp(0, dialog, "about", 1);
        transaction.commitInternal(false);
    }

    @Override
    public final void onClose() {
        // Pop the top entry from the back stack
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.enqueueAction(new PopBackStackState(fragmentManager, -1, 0), false);
    }

    @Override
    public final void showMap() {
        // The list sits on the back stack over the map (large layout); popping it shows the map.
        onClose();
    }

    @Override
    public final void onFiltersChanged() {
        updateNavigationIcon();
    }

    @Override
    public final void onItemClick(View rowView, int placeId) {
        // A layout without DrawerLayout is treated as the large one. It shows details in place
        // with a back-stack entry, while the small one opens PlaceDetailsActivity.
        boolean large = findViewById(R.id.DrawerLayout) == null;

        if (large) {
            Fragment fragment = new StationDetailsFragment();
            Bundle args = new Bundle();
            args.putInt("com.elneto.places.place_id", placeId);
            fragment.setArguments(args);

            replaceMainFragment(fragment);
        } else {
            // Show details activity
            Intent intent = new Intent(this, PlaceDetailsActivity.class);
            // PlaceDetailsActivity.onCreate reads this key and finishes if the id is negative.
            intent.putExtra("com.elneto.places.place_id", placeId);

            // Without a row view there is no element to share, so the activity starts without a
            // transition.
            if (rowView == null)
                startActivity(intent);
            else {
                View rowName = rowView.findViewById(R.id.RowName);

                ActivityOptionsCompat animation;
                // Scene transitions need API 21. On older versions empty options start the
                // activity without a shared element.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    animation = new ActivityOptionsCompatImpl(Api21Impl.makeSceneTransitionAnimation(this, rowName, "PlaceName"));
                else
                    animation = new ActivityOptionsCompat();

                ActivityCompat.startActivity(this, intent, animation.toBundle());
            }
        }
    }

    @Override
    public final void onFeedbackRequested(GasStation station) {
        boolean large = findViewById(R.id.DrawerLayout) == null;

        if (large) {
            Fragment fragment = new PlaceFeedbackFragment();
            Bundle args = new Bundle();
            // The station travels as its JSON string under the key that PlaceFeedbackFragment and
            // PlaceFeedbackActivity read.
            args.putString("com.elneto.places.place_details_json", station.json);
            fragment.setArguments(args);

            replaceMainFragment(fragment);
        } else {
            // Show feedback activity
            Intent intent = new Intent(this, PlaceFeedbackActivity.class);
            intent.putExtra("com.elneto.places.place_details_json", station.json);

            startActivity(intent);
        }
    }

    @Override
    public final void onShowLocation(Station station) {
        // The cast requires every Station passed here to also be an Indexable, or it throws
        // ClassCastException.
        Indexable location = (Indexable) station;
        replaceMainFragment(PlacesMapFragment.newInstance(location.latitude, location.longitude, station.getId()));
    }

    @Override
    public final void onSubmit(StationRecord record) {
        DLGasApplication app = (DLGasApplication) getApplication();
        // The task is started before the feedback fragment is popped, so the submission does not
        // depend on the fragment staying alive.
        new FeedbackTask(app, record, app.getApplicationContext()).execute();

        // Remove feedback dialog
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.enqueueAction(new PopBackStackState(fragmentManager, -1, 0), false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout
        setContentView(R.layout.main);

        // Load main fragment
        boolean initialized = savedInstanceState != null && savedInstanceState.getBoolean(STATE_INITIALIZED, false);
        if (!initialized) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
            transaction.replace(R.id.FilterContainer, new PlacesFilterFragment());
            // The map gets the coordinates and id from PlaceDetailsActivity.onShowLocation.
            // Double.MAX_VALUE and Integer.MIN_VALUE are the values passed when the intent lacks
            // those extras.
            transaction.replace(R.id.MainContainer, PlacesMapFragment.newInstance(
                    getIntent().getDoubleExtra("com.elneto.places.latitude", Double.MAX_VALUE),
                    getIntent().getDoubleExtra("com.elneto.places.longitude", Double.MAX_VALUE),
                    getIntent().getIntExtra("com.elneto.places.place_id", Integer.MIN_VALUE)));
            // This transaction has no back-stack entry, so Back from the first map leaves the
            // activity instead of emptying the containers.
            transaction.commitInternal(false);
        }

        // Register a listener on the fragment manager
        FragmentManager fragmentManager = getSupportFragmentManager();
        ActivityHolder holder = new ActivityHolder(this);
        // Adds the holder directly to the listener list, as addOnBackStackChangedListener would,
        // creating the list if none exists yet.
        if (fragmentManager.mBackStackChangeListeners == null) {
            fragmentManager.mBackStackChangeListeners = new ArrayList<>();
        }
        fragmentManager.mBackStackChangeListeners.add(holder);

        DLGasApplication.setupToolbar(this);

        DrawerLayout drawerLayout = findViewById(R.id.DrawerLayout);
        if (drawerLayout != null) {
            Toolbar toolbar = findViewById(R.id.DLToolbar);
            // Only the small layout has a drawer, so only there does the navigation icon open and
            // close it.
            toolbar.setNavigationOnClickListener(new DrawerToggleListener(drawerLayout));
        }

        // The filter listener is registered only in onResume, so filter changes made by a link
        // here do not reach onFiltersChanged. That is why the icon is refreshed explicitly right
        // after. A recreated activity has applied its link already.
        if (savedInstanceState == null)
            handleIntent(getIntent());

        // Runs in both cases so the icon matches filters that were loaded or restored.
        updateNavigationIcon();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Links that arrive at a running activity take the same path as the first one; intents
        // without ACTION_VIEW are ignored.
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        // Removal here balances the add in onResume, so the manager holds this activity only while
        // it is resumed.
        getFilterManager().listeners.remove(this);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        getFilterManager().listeners.add(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // True only when the main container holds a fragment. With an empty container, the next
        // onCreate adds the filter and map fragments again.
        outState.putBoolean(STATE_INITIALIZED, getSupportFragmentManager().findFragmentById(R.id.MainContainer) != null);
    }

    @Override
    public final void onCall(String phoneNumber) {
        Intent call = CameraUtils.dialIntent(phoneNumber);

        try {
            startActivity(call);
        } catch (ActivityNotFoundException ex) {
            // With no app to handle the call intent, a toast shows instead of a crash.
            Toast.makeText(this, R.string.error_detail_no_phone, Toast.LENGTH_LONG).show();
        }
    }
}
