/*
 * Callbacks a list screen invokes on its host: item clicks carrying a place id, errors,
 * onStart/onStop, and about and map requests.
 */
package app.details;

import android.view.View;

public interface ListCallbacks {
  /**
   * Receives the clicked view and the id of its place.
   */
  void onItemClick(final View view, final int placeId);

  void onError(Exception e);

  void onStart();

  void onStop();

  void showAbout();

  void showMap();
}
