/*
 * Places one caller-supplied view at row 2 of a station list and shifts every later station down
 * by one row. getCount, getItem, the view-type methods and getView all use the same rule, so list
 * positions stay in step with the stations underneath. Row 2 returns the same view object every
 * time and never recycles a station row.
 */
package app.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.places.StationListItem;
import geo.Spatial;

public final class ExtraViewAdapter extends
    PlaceListAdapter {
  public final View extraView;

  public ExtraViewAdapter(
      final LayoutInflater inflater,
      final ArrayList<StationListItem> stations,
      final Spatial distanceCalculator,
      final boolean showPrices,
      final FrameLayout extraView) {
    super(inflater, stations, distanceCalculator,
        showPrices);
    this.extraView = extraView;
  }

  @Override
  public StationListItem getItem(final int position) {
    if (position == 2) {
      return null;
    }
    // For example, position 3 reads station 2 and position 1 reads station 1.
    final int itemPosition =
        (position > 2) ? (position - 1) : position;
    return super.getItem(itemPosition);
  }

  @Override
  public int getCount() {
    final int count = super.getCount();
    // With fewer than two stations there is no row 2, so no extra row is added. Two stations give
    // three rows, with the extra view last.
    return (count >= 2) ? (count + 1) : count;
  }

  @Override
  public int getViewTypeCount() {
    return super.getViewTypeCount() + 1;
  }

  @Override
  public int getItemViewType(final int position) {
    // Type 1 keeps the extra view out of the recycling pool that station rows (type 0) share.
    return (position == 2) ? 1 : 0;
  }

  @Override
  public View getView(final int position,
      final View previousView, final ViewGroup parent) {
    return (position == 2) ? extraView :
        super.getView(position, previousView, parent);
  }
}
