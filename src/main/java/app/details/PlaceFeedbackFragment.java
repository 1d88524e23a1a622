/*
 * Builds an editable feedback form for one station, read as JSON from the fragment arguments. It
 * ticks fuel and service checkboxes and fills in price fields. It lets the user expand the fuel
 * rows to every type, not only the station's own. It wires a submit listener. Enum values are
 * mapped to form controls by ordinal, and values without a control are skipped. Location fixes
 * arrive through the LocationHelper attached in onCreate, and the host context must implement
 * FeedbackCallbacks.
 */
package app.details;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.elneto.dl_tankservice.R;

import java.text.NumberFormat;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;
import app.permission.PermissionRequestContract;
import app.places.FuelType;
import app.places.GasStation;
import app.places.ServiceType;
import app.mapinfo.FuelBrandIcons;
import geo.LocationPoint;
import geo.Spatial;
import app.location.LocationAware;
import app.location.LocationHelper;
import navigation.Navigation;
import availability.PlaceAvailability;
import ui.CameraUtils;

public class PlaceFeedbackFragment extends Fragment implements
    LocationAware {

  /**
   * Returned by the id lookups for enum values that have no control on the form; every caller
   * skips them.
   */
  public static final int NO_RESOURCE = 0;

  public final LocationHelper locationHelper =
      new LocationHelper(this, 1);
  /**
   * Shared across calls; bindPlace sets its minimum fraction digits just before formatting prices.
   */
  public final NumberFormat numberFormat = NumberFormat.getNumberInstance();
  /**
   * Set in onAttach, so it is available by the time onCreateView can report a parse failure.
   */
  public FeedbackCallbacks listener;
  /**
   * Holds Spatial.UNKNOWN until the first location arrives in onLocationChanged.
   */
  public Spatial currentLocation = Spatial.UNKNOWN;

  @Override
  public final View onCreateView(LayoutInflater inflater,
      final ViewGroup container, final Bundle savedInstanceState) {
    final View view =
        inflater.inflate(R.layout.place_feedback, container, false);
    final String placeDetailsJson = requireArguments().getString(
        "com.elneto.places.place_details_json");
    try {
      final GasStation place = new GasStation(new JSONObject(
          placeDetailsJson));
      bindPlace(place, view);
      // The submit listener is only installed when the JSON parsed.
      view.findViewById(R.id.SubmitButton)
          .setOnClickListener(new StationActionListener(this, place, 2));
    } catch (final JSONException e) {
      Log.e("PlaceFeedbackFragment", "json exception parsing " +
          placeDetailsJson);
      // The inflated view is still returned, left unfilled.
      listener.onNoStation();
    }
    return view;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Attached before any view exists, so permission results and fixes can be delivered once the
    // fragment is running.
    locationHelper.attach(this);
  }

  @Override
  public final void onRequestPermissionsResult(final int requestCode,
      final String[] permissions, final int[] grantResults) {
    // The request code and result arrays are ignored; the helper decides what to do.
    locationHelper.handlePermissionResult(this);
  }

  @Override
  public final void onError(final Exception e) {
    Log.e("PlaceFeedbackFragment", "error loading location", e);
  }

  // Fuel types are matched by their declaration order.
  public static int fuelCheckBoxId(final FuelType fuel) {
    // Ordinal 3 and anything past 7 have no case, so those fuel types get no checkbox and
    // bindPlace and updateFuelRows skip them.
    switch (fuel.ordinal()) {
      case 0:
        return R.id.Euro95Checkbox;
      case 1:
        return R.id.E10Checkbox;
      case 2:
        return R.id.Euro98Checkbox;
      case 4:
        return R.id.DieselCheckbox;
      case 5:
        return R.id.DieselSpecialCheckbox;
      case 6:
        return R.id.AutogasCheckbox;
      case 7:
        return R.id.CngCheckbox;
      default:
        return NO_RESOURCE;
    }
  }

  // Fuel types are matched by their declaration order.
  public static int fuelPriceEditId(final FuelType fuel) {
    // Uses the same ordinals as fuelCheckBoxId, so any fuel with a checkbox also has a price
    // field.
    switch (fuel.ordinal()) {
      case 0:
        return R.id.Euro95PriceEdit;
      case 1:
        return R.id.E10PriceEdit;
      case 2:
        return R.id.Euro98PriceEdit;
      case 4:
        return R.id.DieselPriceEdit;
      case 5:
        return R.id.DieselSpecialPriceEdit;
      case 6:
        return R.id.AutogasPriceEdit;
      case 7:
        return R.id.CngPriceEdit;
      default:
        return NO_RESOURCE;
    }
  }

  /**
   * Keeps only the ASCII digits and drops every other character. "1.590" gives 1590, "1,59" gives
   * 159, and an empty or digit-free string gives 0. Very long digit runs wrap around past the int
   * range.
   */
  public static int parseDigits(final String text) {
    int value = 0;
    for (int index = 0; index < text.length(); index++) {
      final int digit = text.charAt(index);
      if (digit >= '0' && digit <= '9') {
        value = value * 10 + (digit - '0');
      }
    }
    return value;
  }

  // Service types are matched by their declaration order.
  public static int serviceCheckBoxId(final ServiceType service) {
    // Only ordinals 0 to 5 have checkboxes; any later service type is left off the form.
    switch (service.ordinal()) {
      case 0:
        return R.id.ServiceShopCheckBox;
      case 1:
        return R.id.ServiceUnmannedCheckBox;
      case 2:
        return R.id.ServiceCarwashCheckBox;
      case 3:
        return R.id.ServiceBakeryCheckBox;
      case 4:
        return R.id.ServiceTrailerCheckBox;
      case 5:
        return R.id.ServiceWifiCheckBox;
      default:
        return NO_RESOURCE;
    }
  }

  public final void bindPlace(final GasStation place,
      final View view) {
    CameraUtils.setText(
        place.getTitle(), view, R.id.Title);
    // A brand with no known icon gives null, which is passed on as resource 0.
    final Integer brandIcon =
        FuelBrandIcons.findBrandIcon(place.brand);
    CameraUtils.setVisibleBackgroundResource(
        view, (brandIcon == null) ? 0 : brandIcon, R.id.BrandImage);

    for (FuelType fuelType : FuelType.values()) {
      final PlaceAvailability fuelInfo = place.getFuelInfo(fuelType);
      final int checkboxId = fuelCheckBoxId(fuelType);
      if (checkboxId != NO_RESOURCE) {
        final CheckBox fuelCheckbox = view.findViewById(checkboxId);
        // Ticked only when the station has info for this fuel. That info's label is used, and
        // otherwise the fuel type's default label resource.
        fuelCheckbox.setChecked(fuelInfo != null);
        if (fuelInfo == null) {
          fuelCheckbox.setText(fuelType.labelRes);
        } else {
          fuelCheckbox.setText(fuelInfo.label);
        }
        EditText fuelPriceCtrl =
            view.findViewById(fuelPriceEditId(fuelType));
        // Stays empty when the fuel is missing or has no price, so a recycled field never keeps an
        // old value.
        String priceStr = "";
        if ((fuelInfo != null) && (fuelInfo.getPrice() != null)) {
          // Prices are stored in thousandths and shown with all three decimals, so 1590 becomes
          // 1.590 (not 1.59) and parseDigits reads it back as 1590.
          numberFormat.setMinimumFractionDigits(3);
          priceStr = numberFormat.format(
              fuelInfo.getPrice().doubleValue() / 1000.0);
        }
        fuelPriceCtrl.setText(priceStr);
      }
    }

    for (ServiceType serviceType : ServiceType.values()) {
      final int checkboxServiceId = serviceCheckBoxId(serviceType);
      if (checkboxServiceId != NO_RESOURCE) {
        ((CheckBox) view.findViewById(checkboxServiceId))
            .setChecked(place.services.supports(serviceType));
      }
    }
    view.findViewById(R.id.ToggleExtendedFuelRow)
        .setOnClickListener(
            new FuelToggleListener(this, place, view));
    // Starts collapsed: only fuels the station lists are visible until the toggle is used.
    updateFuelRows(place, view, false);
  }

  public static void updateFuelRows(final GasStation station,
      final View view, boolean showExtended) {
    final ImageView extendIndicator = view.findViewById(
        R.id.ToggleExtendedFuelIndicator);
    // Indicator drawable level 0 means expanded and 1 means collapsed.
    extendIndicator.getDrawable().setLevel(
        showExtended ? 0 : 1);
    for (FuelType fuelType : FuelType.values()) {
      // Fuels in station.fuels are always visible; the other fuels appear only when expanded.
      final boolean showRow = showExtended ||
          station.fuels.containsKey(fuelType);
      final int visibility = showRow ? View.VISIBLE : View.GONE;
      final int fuelCheckboxId = fuelCheckBoxId(fuelType);
      if (fuelCheckboxId != NO_RESOURCE) {
        view.findViewById(fuelCheckboxId).setVisibility(visibility);
        final int priceEditId = fuelPriceEditId(fuelType);
        if (priceEditId != NO_RESOURCE) {
          view.findViewById(priceEditId).setVisibility(visibility);
        }
      }
    }
  }

  @Override
  public final Loader createLocationLoader() {
    // The host obtained through Navigation must implement PermissionRequestContract, otherwise the
    // cast throws; it both requests the permission and supplies the loader.
    return ((PermissionRequestContract)
        Navigation.from(requireContext())).requestPermissions(this);
  }

  @Override
  public final void onLocationChanged(final Location location) {
    // Each fix replaces the previous point, starting from Spatial.UNKNOWN.
    this.currentLocation = new LocationPoint(location);
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    // A host that does not implement FeedbackCallbacks makes this cast throw a ClassCastException.
    listener = (FeedbackCallbacks) context;
  }
}
