package com.elneto.dl_tankservice.controller;

import app.details.AboutDialogFragment;
import app.details.DetailActivity;
import app.details.ListFragment;
import app.details.ListCallbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import androidx.core.app.ActivityOptionsCompat;

import com.elneto.dl_tankservice.R;

import androidx.core.util.Pair;

import tracking.Tracker;

import androidx.core.app.ActivityCompat;

/**
 * Hosts ListFragment. All of this activity's intent extras are passed to it unchanged.
 */
public class PlacesListActivity extends DetailActivity implements ListCallbacks {

	/**
	 * Errors reported by the list fragment are handed to the tracker together with this activity.
	 */
	@Override
	public final void onError(Exception error) {
		Tracker.getTracker(this).handlePlayError(this, error);
	}

	@Override
	public final void showAbout() {
		// Logged as a selection of the "about" dialog before the dialog is shown.
		Tracker.getTracker(this).logSelect("dialog", "about");

		// Add the about dialog to the fragment manager
		DialogFragment dialog = new AboutDialogFragment();
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The same fields and add step that DialogFragment.show uses, with the tag "about".
		dialog.mDismissed = false;
		dialog.mShownByMe = true;
		androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
		transaction.doAddOp(0, dialog, "about", 1);
		transaction.commitInternal(false);
	}

	@Override
	public final void showMap() {
		// The list was opened from the map, which lies below this activity.
		finish();
	}

	@Override
	public final void onItemClick(View rowView, int placeId) {
		// Show details activity
		Intent intent = new Intent(this, PlaceDetailsActivity.class);
		// PlaceDetailsActivity.onCreate reads this id and finishes if it is negative.
		intent.putExtra("com.elneto.places.place_id", placeId);

		// Unlike MainActivity.onItemClick, this needs a non-null rowView, because both row views
		// are looked up from it.
		View rowName = rowView.findViewById(R.id.RowName);
		TextView rowDistance = rowView.findViewById(R.id.RowDistance);

		Pair[] pairs;
		// The distance is shared only when it is visible and has text. For example, a hidden or
		// empty RowDistance gives just the PlaceName pair, and a shown "1.2 km" gives both pairs.
		if ((rowDistance.getVisibility() != View.VISIBLE) || (rowDistance.getText().length() == 0))
			pairs = new Pair[] { new Pair(rowName, "PlaceName") };
		else
			pairs = new Pair[] {
					new Pair(rowName, "PlaceName"),
					new Pair(rowDistance, "PlaceDistance")
			};

		ActivityOptionsCompat animation = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pairs);

		ActivityCompat.startActivity(this, intent, animation.toBundle());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated screen keeps the list fragment that was restored.
		if (savedInstanceState != null) {
			return;
		}

		// Load list fragment
		FragmentManager fragmentManager = getSupportFragmentManager();
		androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);

		ListFragment fragment = new ListFragment();
		// The fragment receives the very Bundle of extras from the intent, which may be null when
		// the intent has none.
		fragment.setArguments(getIntent().getExtras());

		transaction.replace(R.id.MainContainer, fragment);
		// Committed without a back-stack entry, so Back from the list closes the activity, as
		// showMap does.
		transaction.commitInternal(false);
	}
}
