/*
 * Screen that hosts a PlaceFeedbackFragment for the station passed as a JSON string in the
 * place_details_json extra. Without that extra it finishes at once, and on recreation it keeps the
 * restored fragment. Submitting starts a FeedbackTask and closes the screen. Up navigation adds
 * the station's id to the parent intent.
 */
package com.elneto.dl_tankservice.controller;

import app.details.DetailActivity;
import app.details.FeedbackCallbacks;
import app.details.FeedbackTask;
import app.details.PlaceFeedbackFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.places.GasStation;
import app.places.StationRecord;

import com.elneto.dl_tankservice.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaceFeedbackActivity extends DetailActivity implements FeedbackCallbacks {

	@Override
	public final Intent getParentActivityIntent() {
		Intent parentIntent = super.getParentActivityIntent();
		if (parentIntent != null) {
			// The JSON is parsed only to read the station id, so the parent screen receives the
			// place_id key that PlaceDetailsActivity needs.
			String json = getIntent().getStringExtra("com.elneto.places.place_details_json");
			try {
				GasStation gasStation = new GasStation(new JSONObject(json));
				parentIntent.putExtra("com.elneto.places.place_id", gasStation.id);
			} catch (JSONException ex) {
				// On a parse error the parent intent is still returned, just without the id.
				Log.e("PlaceFeedbackActivity", "could not get json from intent");
			}
		}
		return parentIntent;
	}

	@Override
	public final void onNoStation() {
		// The station could not be read, so there is nothing to give feedback on.
		Toast.makeText(this, R.string.error_details_not_loaded, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public final void onSubmit(StationRecord record) {
		DLGasApplication app = (DLGasApplication) getApplication();
		// The task is given the application and its context, not this activity, so it does not
		// hold the screen that finish() closes next.
		new FeedbackTask(app, record, app.getApplicationContext()).execute();

		finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Collect the place details as part of the intent
		String placeDetails = getIntent().getStringExtra("com.elneto.places.place_details_json");
		// The fragment cannot be built without the JSON, so the screen closes before anything is
		// added.
		if (placeDetails == null) {
			finish();
			return;
		}
		// A recreated screen keeps the fragment (and what was typed in it) that was restored.
		if (savedInstanceState != null) {
			return;
		}

		// Add feedback fragment
		Fragment fragment;
		FragmentManager fragmentManager = getSupportFragmentManager();
		androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);

		fragment = new PlaceFeedbackFragment();
		Bundle args = new Bundle();
		args.putString("com.elneto.places.place_details_json", placeDetails);
		fragment.setArguments(args);

		transaction.replace(R.id.MainContainer, fragment);
		// Committed without a back-stack entry, so Back or finish leaves the activity directly.
		transaction.commitInternal(false);
	}
}
