/*
 * Click handler for the feedback form's fuel toggle. It reads the toggle indicator's drawable
 * level from the stored view and asks PlaceFeedbackFragment to show or hide the extra fuel rows.
 */
package app.details;

import android.view.View;
import android.widget.ImageView;

import com.elneto.dl_tankservice.R;

import app.places.GasStation;

public final class FuelToggleListener implements View.OnClickListener {

	public final PlaceFeedbackFragment fragment;
	public final GasStation station;
	public final View view;

	public FuelToggleListener( PlaceFeedbackFragment fragment, GasStation station, View view
			 ) {
		this.fragment = fragment;
		this.station = station;
		this.view = view;
	}

	@Override
	public void onClick( View view ) {
		ImageView indicator = this.view.findViewById( R.id.ToggleExtendedFuelIndicator );
		int indicatorState = indicator.getDrawable().getLevel();
		// Level 0 gives false and any other level gives true; the clicked view argument is not
		// used.
		boolean expand = indicatorState != 0;
		PlaceFeedbackFragment.updateFuelRows( station, this.view, expand );
	}
}
