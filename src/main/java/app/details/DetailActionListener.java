/*
 * Click handler for the details screen's action rows. Action 0 logs a call click and asks the host
 * to call the station's phone number. Any other value logs a feedback click and asks the host to
 * open feedback for the station.
 */
package app.details;

import android.view.View;

import app.places.GasStation;
import app.util.Navigation;

public final class DetailActionListener implements View.OnClickListener {

	public final int action;
	public final StationDetailsFragment fragment;
	public final GasStation station;

	public DetailActionListener( StationDetailsFragment fragment, GasStation station,
						  int action ) {
		this.action = action;
		this.fragment = fragment;
		this.station = station;
	}

	@Override
	public void onClick( View view ) {
		switch( action ) {
			case 0:
				Navigation.forContext( fragment.requireContext() ).logButtonClick( "call_station" );
				fragment.callbacks.onCall( station.phoneNr );
				break;
			default:
				Navigation.forContext( fragment.requireContext() ).logButtonClick( "open_feedback" );
				fragment.callbacks.onFeedbackRequested( station );
		}
	}
}
