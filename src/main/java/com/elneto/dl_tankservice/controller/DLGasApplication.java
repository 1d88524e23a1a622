/*
 * Application object that builds, once per process, the shared objects the activities reach
 * through getApplication(). These are a server session with 20-second timeouts, a filter manager,
 * a place store over that session with a 15-minute interval, a location loader over the store and
 * the filters, and the services controller. onCreate creates them in dependency order, so each
 * field is set only after the objects it is built from exist. Two static helpers give any
 * BaseActivity a drawer toggle and a toolbar with a two-font title.
 */
package com.elneto.dl_tankservice.controller;

import app.details.CustomTypefaceSpan;
import app.details.MainAdsController;
import app.details.TitleClickListener;
import app.details.MapApplication;

import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import base.BaseApplication;

import app.places.LocationLoader;
import app.places.PlaceStore;
import app.places.ServerConfig;
import app.places.ServerSession;
import app.places.StationFilter;

import appcontext.ContextHolder;

import com.elneto.dl_tankservice.R;

import access.PermissionRegistry;

import filter.FilterManager;

import java.io.File;
import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

public class DLGasApplication extends BaseApplication implements MapApplication {

    /**
     * 20 seconds becomes 20000 ms, which fits the int cast; both timeouts go into the ServerConfig
     * built in onCreate.
     */
    public static final int CONNECT_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(20); // 20s
    public static final int READ_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(20); // 20s

    /**
     * 15 minutes becomes 900000 ms, the interval handed to PlaceStore in onCreate.
     */
    public static final long REFRESH_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(15); // 15m

    /**
     * Opens the start drawer when it is closed and closes all drawers when one is open. In layouts
     * without R.id.DrawerLayout, which MainActivity treats as the large layout, nothing happens.
     */
    public static void toggleDrawer(BaseActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.DrawerLayout);

        if (drawer != null) {
            if (drawer.isDrawerOpen(Gravity.START))
                drawer.closeDrawers();
            else
                drawer.openDrawer(Gravity.START);
        }
    }

    public static void setupToolbar(BaseActivity activity) {
        // Must run after the activity's content view is set, because the toolbar and title views
        // are looked up by id.
        activity.setSupportActionBar(activity.findViewById(R.id.DLToolbar));

        // Bold font for the first part of the app name, light and smaller font for the rest
        SpannableString title = new SpannableString(activity.getString(R.string.app_name));
        CustomTypefaceSpan boldSpan = new CustomTypefaceSpan(activity, "fonts/Direct-Bold.otf");
        CustomTypefaceSpan lightSpan = new CustomTypefaceSpan(activity, "fonts/Corpid-Light.otf");
        // The indexes require an app name of at least 12 characters, or setSpan throws
        // IndexOutOfBoundsException. For a 20-character name, characters 0–10 are bold, character
        // 11 gets no span, and 12–19 are light at 90% size.
        title.setSpan(boldSpan, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(lightSpan, 12, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new RelativeSizeSpan(0.9F), 12, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView titleView = activity.findViewById(R.id.DLToolbarTitle);
        titleView.setText(title);
        titleView.setOnClickListener(new TitleClickListener(activity));

        // The action bar's own title is hidden so the name shows only once, in the styled
        // DLToolbarTitle view.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Read by MainActivity, which toggles its filters and adds or removes itself in its listeners
     * list.
     */
    public FilterManager filterManager;

    public PlaceStore placeRepository;
    public ServerSession placesApi;
    public LocationLoader placesService;

    /** Ads, analytics, map and location services; the service locator hands this out. */
    public MainAdsController services;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Delete the ZoomTables.data file only once
        SharedPreferences prefs = getSharedPreferences("google_bug_154855417", MODE_PRIVATE);
        // The block runs only on starts where the key is not yet stored. The file is deleted
        // first, then the key is written with apply(), so later starts skip it even if delete
        // returned false.
        if (!prefs.contains("fixed")) {
            new File(this.getFilesDir(), "ZoomTables.data").delete();

            prefs.edit().putBoolean("fixed", true).apply();
        }

        // One holder wraps the application context and is passed to the server session below.
        ContextHolder contextHolder = new ContextHolder(getApplicationContext());

        PermissionRegistry.get(this).init();

        // Initialize places helper and server interface
        ServerConfig serverConfig = new ServerConfig();
        // Both timeouts must be set before ServerSession receives the config.
        serverConfig.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
        serverConfig.setReadTimeout(READ_TIMEOUT_MILLIS);
        placesApi = new ServerSession(serverConfig, contextHolder);

        // The manager is built from the full StationFilter.ALL set and a one-element set holding
        // FUEL_EURO95, then given this Context in load before any other object receives it.
        filterManager = new FilterManager(StationFilter.ALL, EnumSet.of(StationFilter.FUEL_EURO95));
        filterManager.load(this);

        // The store needs placesApi, so the session must already exist; the loader then combines
        // the store with the loaded filters.
        placeRepository = new PlaceStore(placesApi, REFRESH_INTERVAL_MILLIS);
        placesService = new LocationLoader(placeRepository, filterManager);

        // Created last and given the application itself.
        services = new MainAdsController(this);
    }
}
