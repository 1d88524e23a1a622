/*
 * Sends one StationRecord through the application's placesApi on a background thread and then
 * shows a long toast on the main thread thanking the user or reporting an error. Any exception
 * from the send counts as failure.
 */
package app.details;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elneto.dl_tankservice.R;
import com.elneto.dl_tankservice.controller.DLGasApplication;

import app.places.StationRecord;

/**
 * Allows posting user feedback.
 */
public final class FeedbackTask extends AsyncTask<Void, Void, Boolean> {
	/**
	 * The context.
	 */
	public final Context context;

	/**
	 * The application.
	 */
	public final DLGasApplication application;

	/**
	 * The feedback.
	 */
	public final StationRecord feedback;

	public FeedbackTask(final DLGasApplication application, final StationRecord feedback,
				 final Context context) {
		this.application = application;
		this.feedback = feedback;
		this.context = context;
	}

	@Override
	public final Boolean doInBackground(final Void... params) {
		boolean success;
		try {
			application.placesApi.sendFeedback(feedback);
			success = true;
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	@Override
	public final void onPostExecute(final Boolean result) {
		// result is never null, because doInBackground always returns a boolean, so unboxing it
		// here does not throw.
		int message = result ? R.string.feedback_thanks : R.string.feedback_error;
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
	
	
}
