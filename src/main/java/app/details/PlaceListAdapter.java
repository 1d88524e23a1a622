/*
 * Turns a list of StationListItem into list rows. Each row shows a name, an optional price split
 * into a main part and a small last digit, a short services caption, a distance, a
 * "tomorrow"/"expected" marker and a country flag. Distinct country codes are collected once at
 * construction; flags appear only when the list spans more than one country. getItem may return
 * null in subclasses, and getItemId and getView both tolerate that.
 */
package app.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.places.OpeningStatus;
import app.places.ServiceSet;
import app.places.ServiceType;
import app.places.StationListItem;
import geo.Spatial;
import ui.CameraUtils;

public class PlaceListAdapter extends BaseAdapter {
  public final LayoutInflater inflater;
  public final List<StationListItem> items;
  public final boolean showPrices;
  public final Spatial distanceCalculator;
  /**
   * Filled once in the constructor and never updated afterwards.
   */
  public final HashSet<String> countryCodes;

  public PlaceListAdapter(
      final LayoutInflater inflater,
      final ArrayList<StationListItem> stations,
      final Spatial distanceCalculator,
      final boolean showPrices) {
    // The caller's list is kept by reference, so later changes to it show in getCount and getItem
    // but not in countryCodes.
    this.items = stations;
    this.countryCodes = new HashSet<>();
    for (final StationListItem item : stations) {
      this.countryCodes.add(item.countryCode);
    }
    this.distanceCalculator = distanceCalculator;
    this.inflater = inflater;
    this.showPrices = showPrices;
  }

  @Override
  public StationListItem getItem(final int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public final long getItemId(final int position) {
    final StationListItem station = getItem(position);
    // Null rows, such as an inserted extra view, get id 0.
    return (station == null) ? 0 : station.id;
  }

  @Override
  public final boolean hasStableIds() {
    return true;
  }

  @Override
  public View getView(final int position, View view,
      final ViewGroup parent) {
    // A recycled row is reused and a new one is inflated only when none is passed in.
    if (view == null) {
      view = inflater.inflate(R.layout.place_list_item,
          parent, false);
    }
    final StationListItem place = getItem(position);
    if (place == null) {
      // A null item leaves the row unfilled.
      return view;
    }
    CameraUtils.setText(
        place.displayName, view, R.id.RowName);
    final Integer price = place.price;
    if (showPrices) {
      if (price == null) {
        CameraUtils.setText("€ ?,??", view,
            R.id.RowPrice);
        CameraUtils.setText("?", view,
            R.id.RowPriceSmall);
      } else {
        // Prices are in thousandths. 1599 gives 1599/1000 = 1, (1599/100)%10 = 5 and (1599/10)%10
        // = 9, so the main text is "€ 1,59", with 1599%10 = 9 in the small field.
        CameraUtils.setText(new StringBuilder(10)
                .append("€ ")
                .append(price / 1000).append(',')
                .append((price / 100) % 10)
                .append((price / 10) % 10),
            view, R.id.RowPrice);
        CameraUtils.setText(
            Integer.toString(price % 10),
            view, R.id.RowPriceSmall);
      }
    } else {
      // Cleared rather than skipped, so recycled rows do not keep an earlier price.
      CameraUtils.setText("", view,
          R.id.RowPrice);
      CameraUtils.setText("", view,
          R.id.RowPriceSmall);
    }
    // services:
    final Context context = inflater.getContext();
    final StringBuilder serviceCaption = new StringBuilder();
    final ServiceSet services = place.services;
    if (services.supports(ServiceType.BAKERY)) {
      serviceCaption
          .append(context.getString(
              R.string.services_description_bakery))
          .append(", ");
    }
    if (services.supports(ServiceType.TRAILER)) {
      serviceCaption
          .append(context.getString(
              R.string.services_description_trailer))
          .append(", ");
    }
    // Shop is mentioned only when neither bakery nor trailer was added, keeping the caption short.
    if (services.supports(ServiceType.SHOP) &&
        (serviceCaption.length() == 0)) {
      serviceCaption
          .append(context.getString(
              R.string.services_description_shop))
          .append(", ");
    }
    if (services.supports(ServiceType.CARWASH)) {
      serviceCaption
          .append(context.getString(
              R.string.services_description_carwash))
          .append(", ");
    }
    if (services.supports(ServiceType.WIFI)) {
      serviceCaption
          .append(context.getString(
              R.string.services_description_wifi))
          .append(", ");
    }
    if (services.supports(ServiceType.HIGHWAY)) {
      serviceCaption
          .append(context.getString(
              R.string.services_description_highway))
          .append(", ");
    }
    // Every entry ends with ", ", so the last two characters are cut off. Bakery plus wifi gives
    // their two strings joined by one comma. Unmanned is shown only when no other service matched.
    final String serviceCaptionText = serviceCaption.length() == 0 ?
        (services.supports(ServiceType.UNMANNED)
            ? context.getString(R.string.services_description_unmanned) : ""
        )
        : serviceCaption.substring(0, serviceCaption.length() - 2);
    CameraUtils.setText(serviceCaptionText, view,
        R.id.RowServices);
    final TextView distanceCtrl =
        view.findViewById(R.id.RowDistance);
    // A null distance leaves the field blank. Otherwise the value is divided by 1000 for the km
    // string, so 2500 is passed as 2.5.
    final Integer distance = distanceCalculator.distanceTo(place);
    if (distance == null) {
      distanceCtrl.setText("");
    } else {
      distanceCtrl.setText(distanceCtrl.getContext()
          .getString(R.string.listitem_distance_km,
              (distance.floatValue() / 1000.0)));
    }
    final OpeningStatus status = place.status;
    // Shows "tomorrow" for a priced row that shows the next price or one that won't open. Shows
    // "expected" for a priced row that shows the current price and will open. Otherwise it passes 0.
    CameraUtils.setVisibilityText(view,
        ((price != null) && (place.showsNextPrice || (status == OpeningStatus.WONT_OPEN))) ?
            R.string.listitem_tomorrow :
            (((price != null) && !place.showsNextPrice && (status == OpeningStatus.WILL_OPEN)) ?
                R.string.listitem_expected : 0),
        R.id.RowExpectedPrice);
    int countryFlagId = 0;
    // Codes outside these five, and lists with a single country, keep 0 and pass it on as resource
    // 0.
    if (countryCodes.size() > 1) {
      switch (place.countryCode) {
        case "BE":
          countryFlagId = R.drawable.be;
          break;
        case "DE":
          countryFlagId = R.drawable.de;
          break;
        case "FR":
          countryFlagId = R.drawable.fr;
          break;
        case "LU":
          countryFlagId = R.drawable.lu;
          break;
        case "NL":
          countryFlagId = R.drawable.nl;
          break;
      }
    }
    CameraUtils.setVisibleBackgroundResource(
        view, countryFlagId, R.id.RowCountry);
    return view;
  }
}
