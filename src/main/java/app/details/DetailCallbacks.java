/*
 * Events the details fragment raises to its host, which onAttach requires the host context to
 * implement.
 */
package app.details;

import app.places.GasStation;
import app.places.Station;

public interface DetailCallbacks {
	void onError( Exception e );

	void onNoStation();

	void onFeedbackRequested( GasStation station );

	void onShowLocation( Station station );

	void onCall( String phoneNr );
}
