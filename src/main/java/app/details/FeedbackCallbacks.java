/*
 * Events a feedback form raises: no station was found, or a built record was submitted.
 */
package app.details;

import app.places.StationRecord;

public interface FeedbackCallbacks {

	void onNoStation();

	void onSubmit( StationRecord record );
}
