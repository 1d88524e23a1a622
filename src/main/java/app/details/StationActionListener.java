/*
 * Click handler whose integer action picks one of three station actions. Action 0 shows the
 * station location through the details fragment's callbacks. Action 1 launches turn-by-turn
 * navigation to the station's coordinates. Any other value builds a StationRecord from the
 * feedback form and submits it. The owner fragment and the station must have the concrete types
 * each branch casts to, or a ClassCastException follows.
 */
package app.details;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elneto.dl_tankservice.R;

import availability.PlaceAvailability;
import placebase.Indexable;
import app.places.FuelType;
import app.places.GasStation;
import app.places.ServiceType;
import app.places.Station;
import app.places.StationRecord;
import app.util.Navigation;

public final class StationActionListener implements View.OnClickListener {

	public final int action;
	public final Fragment owner;
	public final Station station;

	public StationActionListener( Fragment owner, Station station, int action ) {
		this.action = action;
		this.owner = owner;
		this.station = station;
	}

	@Override
	public void onClick( View view ) {
		switch( action ) {
			case 0:
				StationDetailsFragment detailsFragment = (StationDetailsFragment)owner;
				Navigation.forContext( detailsFragment.requireContext() ).logButtonClick( "show_station_location" );
				detailsFragment.callbacks.onShowLocation( station );
				break;
			case 1:
				StationDetailsFragment fragment = (StationDetailsFragment)owner;
				Context context = fragment.getContext();
				// getContext() can return null once the fragment has no context; the click is then dropped
				// without logging.
				if( context != null ) {
					Navigation.forContext( context ).logButtonClick( "navigate_to_station" );
					Indexable place = (Indexable)station;
					// The query uses the station's latitude and longitude from Indexable; when no
					// installed app handles this URI, a toast is shown instead of the activity
					// failing to start.
					Uri gmmIntentUri = Uri.parse( "google.navigation:q=" + place.latitude + ',' + place.longitude );
					Intent mapIntent = new Intent( Intent.ACTION_VIEW, gmmIntentUri );
					try {
						context.startActivity( mapIntent );
					}
					catch( ActivityNotFoundException ignored ) {
						Toast.makeText( context, R.string.error_no_navigation, Toast.LENGTH_LONG ).show();
					}
				}
				break;
			default:
				PlaceFeedbackFragment feedbackFragment = (PlaceFeedbackFragment)owner;
				GasStation gasStation = (GasStation)station;
				// Nothing is submitted while the fragment has no view.
				View rootView = feedbackFragment.getView();
				if( rootView != null ) {
					StationRecord record = new StationRecord( gasStation.id );
					record.comment = ( (TextView)rootView.findViewById( R.id.CommentEdit ) ).getText().toString();
					record.userName = ( (TextView)rootView.findViewById( R.id.NameEdit ) ).getText().toString();
					record.userLocation = feedbackFragment.currentLocation.toLatLng();
					// Only differences from the loaded station go into the record; fuels and
					// services whose checkbox id is 0 have no form field and are skipped.
					for( FuelType fuelType: FuelType.values() ) {
						PlaceAvailability info = gasStation.getFuelInfo( fuelType );
						int id = PlaceFeedbackFragment.fuelCheckBoxId( fuelType );
						if( id != 0 ) {
							CheckBox box = rootView.findViewById( id );
							// A fuel counts as sold when getFuelInfo returns non-null. Example: no
							// info and a checked box records true; info present and an unchecked
							// box records false.
							boolean changedAvailability = ( info != null ) != box.isChecked();
							if( changedAvailability ) {
								boolean newAvailability = box.isChecked();
								record.fuelsSold.put( fuelType, newAvailability );
							}
							String priceText = ( (TextView)rootView.findViewById( PlaceFeedbackFragment.fuelPriceEditId( fuelType ) ) ).getText().toString();
							// A missing fuel or missing price compares as 0, so with no info a
							// price field that parses to 0 adds nothing, while any other parsed
							// value is recorded.
							int oldPrice = info == null || info.getPrice() == null ? 0 : info.getPrice();
							boolean changedPrice = oldPrice != PlaceFeedbackFragment.parseDigits( priceText );
							if( changedPrice ) {
								int newPrice = PlaceFeedbackFragment.parseDigits( priceText );
								record.fuelPrices.put( fuelType, newPrice );
							}
						}
					}
					for( ServiceType service: ServiceType.values() ) {
						int id = PlaceFeedbackFragment.serviceCheckBoxId( service );
						if( id != 0 ) {
							CheckBox box = rootView.findViewById( id );
							boolean changedService = gasStation.services.supports( service ) != box.isChecked();
							if( changedService ) {
								boolean newService = box.isChecked();
								record.services.put( service, newService );
							}
						}
					}
					// The record is handed to the feedback fragment's listener; this class does
					// nothing further with it.
					feedbackFragment.listener.onSubmit( record );
				}
		}
	}
}
