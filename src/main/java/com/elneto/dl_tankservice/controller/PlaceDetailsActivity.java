/*
 * Screen that shows the details of one station, given by the place_id extra, in a
 * StationDetailsFragment. The fragment's callbacks come back here to report errors, dial a number,
 * open PlaceFeedbackActivity with the station's JSON and shared-element transitions, or open
 * MainActivity on the station's location. On first creation it requires a non-negative id,
 * otherwise it finishes. On recreation it relies on the restored fragment.
 */
package com.elneto.dl_tankservice.controller;

import app.details.DetailActivity;
import app.details.DetailCallbacks;
import app.details.StationDetailsFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.places.GasStation;
import app.places.Station;

import androidx.core.app.ActivityOptionsCompat;

import ui.CameraUtils;

import com.elneto.dl_tankservice.R;

import androidx.core.util.Pair;

import placebase.Indexable;

import tracking.Tracker;

public class PlaceDetailsActivity extends DetailActivity implements DetailCallbacks {

    /**
     * Written as true in every onSaveInstanceState call, so any recreated instance skips adding
     * the fragment again.
     */
    private static final String STATE_INITIALIZED = "com.elneto.dl_tankservice.PlaceDetailsActivity.initialized";

    @Override
    public final void onError(Exception error) {
        Tracker.getTracker(this).handlePlayError(this, error);
    }

    @Override
    public final void onNoStation() {
        Toast.makeText(this, R.string.error_details_not_loaded, Toast.LENGTH_SHORT).show();
        // Closing the screen returns to whatever started it, because there is nothing to show
        // without a station.
        finish();
    }

    @Override
    public final void onCall(String phoneNumber) {
        Intent call = CameraUtils.dialIntent(phoneNumber);

        try {
            startActivity(call);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.error_detail_no_phone, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onFeedbackRequested(GasStation station) {
        Intent intent = new Intent(this, PlaceFeedbackActivity.class);
        intent.putExtra("com.elneto.places.place_details_json", station.json);

        View decor = getWindow().getDecorView();
        // Each name is a transition name to share with the feedback screen. Tracker.findViews
        // searches the decor view for them and returns the pairs passed to the transition.
        String[] viewNames = {"PlaceName", "PlaceBrand", "fuel_euro95", "fuel_diesel", "fuel_autogas"};
        Pair[] views = Tracker.findViews((ViewGroup) decor, viewNames).toArray(new Pair[0]);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, views);
        startActivity(intent, options.toBundle());
    }

    @Override
    public final void onShowLocation(Station station) {
        Intent intent = new Intent(this, MainActivity.class);
        // The cast requires the Station to be an Indexable, as in MainActivity.onShowLocation.
        Indexable location = (Indexable) station;
        // These three extras are the ones MainActivity.onCreate reads when it builds its first
        // map.
        intent.putExtra("com.elneto.places.latitude", location.latitude);
        intent.putExtra("com.elneto.places.longitude", location.longitude);
        intent.putExtra("com.elneto.places.place_id", station.getId());

        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Add details fragment if first create
        boolean initialized = savedInstanceState != null && savedInstanceState.getBoolean(STATE_INITIALIZED, false);
        if (!initialized) {
            // Get the ID extra and close if not set
            int placeId = getIntent().getIntExtra("com.elneto.places.place_id", -1);
            if (placeId < 0) {
                Log.e("PlaceDetailsActivity", "activity has empty place id: " + getIntent().getExtras());
                finish();
                // Returning right after finish keeps the fragment from being added for a screen
                // that is closing.
                return;
            }

            // Add details fragment for place
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);

            StationDetailsFragment fragment = new StationDetailsFragment();
            Bundle args = new Bundle();
            args.putInt("com.elneto.places.place_id", placeId);
            fragment.setArguments(args);

            transaction.replace(R.id.MainContainer, fragment);
            // No back-stack entry, so Back leaves the activity instead of emptying the container.
            transaction.commitInternal(false);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Always true, because reaching this point means the fragment was added or restored.
        outState.putBoolean(STATE_INITIALIZED, true);
    }
}
