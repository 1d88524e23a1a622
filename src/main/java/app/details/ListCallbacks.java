package app.details;

import android.view.View;

public interface ListCallbacks {
  /**
   * Receives the clicked view and its position in the list.
   */
  void onItemClick(final View view, final int position);

  void onError(Exception e);

  void onStart();

  void onStop();

  void showAbout();

  void showMap();
}
