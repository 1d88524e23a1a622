package map.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import binder.BinderStub;
import checks.NullChecks;
import com.elneto.dl_tankservice.R;
import com.google.android.gms.internal.measurement.k3_2;
import compat.DrawableResolver;
import controller.MapController;
import delegates.InfoWindowAdapterDelegate;
import app.map.TrackedResourceMap;
import app.mapinfo.FuelBrandIcons;
import app.mapinfo.PlaceInfoBox;
import mapitems.MarkerItem;
import markers.MarkerWrapper;
import app.places.OpeningStatus;
import app.places.ServiceSet;
import app.places.ServiceType;
import app.places.StationInfo;
import prices.PlaceAvailability;
import results.InfoWindowResult;
import wrapper.ObjectWrapperFactory;
import wrapper.ParcelUtils;
import wrapper.RemoteObject;

public abstract class InfoWindowAdapterStub extends BinderStub {

    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        switch (code) {

            // параметры
            case 1:
                RemoteObject marker = ObjectWrapperFactory.asInterface(in.readStrongBinder());

                ParcelUtils.skipHeader(in);

                InfoWindowAdapterDelegate delegate = (InfoWindowAdapterDelegate) this;
                MarkerWrapper markerWrapper = new MarkerWrapper(marker);
                k3_2 holder = delegate.callback;
                MapController controller = (MapController) holder.u;
                TrackedResourceMap markerItems = controller.markerItems;
                MarkerItem item;
                if (markerItems == null) {
                    item = null;
                } else {
                    item = (MarkerItem) markerItems.get(markerWrapper);
                }
                // Stays null for unknown markers, and a result wrapping null is written back.
                PlaceInfoBox infoBox = null;
                if (item != null) {
                    Context context = controller.context;
                    infoBox = new PlaceInfoBox(context);
                    StationInfo station = (StationInfo) item;
                    // The box is filled entirely from the StationInfo; the cast assumes every
                    // tracked item is one.
                    infoBox.title = station.getTitle();
                    Context boxContext = infoBox.getContext();
                    // No icon for the brand leaves logo null rather than failing.
                    Integer logoRes = FuelBrandIcons.getIconRes(station.brand);
                    infoBox.logo = logoRes == null ? null : BitmapFactory.decodeResource(boxContext.getResources(), logoRes.intValue());
                    ServiceSet services = station.services;
                    // Sized from services.items but filled by iterating services; both must yield
                    // the same count.
                    Drawable[] serviceIcons = new Drawable[services.items.size()];
                    int index = 0;
                    for (ServiceType service : (Iterable<ServiceType>) services) {
                        serviceIcons[index] = DrawableResolver.getDrawable(infoBox.getContext(), service.iconRes);
                        index++;
                    }
                    infoBox.serviceIcons = serviceIcons;
                    infoBox.trendIcon = null;
                    PlaceAvailability availability = station.getAvailability();
                    String fuelName = (String) availability.fuelName;
                    int[] fuelTypes = station.fuelTypes;
                    // Without a fuel name no price is shown: details list the fuel types and both
                    // digits are blanked with spaces.
                    if (fuelName == null) {
                        infoBox.details = infoBox.formatDetails(fuelTypes);
                        infoBox.tomorrowDigit = ' ';
                        infoBox.priceDigit = ' ';
                        infoBox.priceText = null;
                        infoBox.tomorrowText = null;
                    } else {
                        boolean open = station.getOpeningStatus() == OpeningStatus.OPEN;
                        // Open stations show the price line only; otherwise the fuel-type details
                        // are shown as well.
                        infoBox.details = open ? null : infoBox.formatDetails(fuelTypes);
                        Integer currentPrice = availability.getCurrentPrice();
                        // Unknown current price shows a placeholder text and '?' as the trailing
                        // digit.
                        if (currentPrice == null) {
                            infoBox.priceText = infoBox.getResources().getString(R.string.map_price_unknown, fuelName);
                            infoBox.priceDigit = '?';
                        } else {
                            // цена хранится в десятых долях цента, последняя цифра выводится отдельно
                            int cents = currentPrice.intValue() / 10;
                            Resources resources = infoBox.getResources();
                            int textRes = open ? R.string.map_price_now : R.string.map_price_closed_now;
                            infoBox.priceText = resources.getString(textRes, fuelName, cents / 100.0);
                            infoBox.priceDigit = (char) (currentPrice.intValue() % 10 + '0');
                        }
                        if (availability.hasTomorrowPrice()) {
                            // Read only after hasTomorrowPrice() is true; the value is unboxed
                            // without a null check.
                            Integer tomorrowPrice = (Integer) availability.tomorrowPrice;
                            Resources resources = infoBox.getResources();
                            // Integer division happens before widening to double: 1659 / 10 = 165,
                            // then 165.0 / 100.0 = 1.65.
                            double tomorrowCents = tomorrowPrice.intValue() / 10;
                            infoBox.tomorrowText = resources.getString(R.string.map_price_tomorrow, tomorrowCents / 100.0);
                            infoBox.tomorrowDigit = (char) (tomorrowPrice.intValue() % 10 + '0');
                            // A trend needs both prices. A lower tomorrow price picks the first
                            // resource, an equal or higher one the second.
                            if (currentPrice != null) {
                                // значок изменения цены на завтра
                                int trendRes = tomorrowPrice.intValue() < currentPrice.intValue() ? 2131165419 : 2131165420;
                                infoBox.trendIcon = BitmapFactory.decodeResource(infoBox.getResources(), trendRes);
                            }
                        } else {
                            infoBox.tomorrowText = null;
                            infoBox.tomorrowDigit = ' ';
                        }
                    }
                    // Redraw and re-measure after all fields are set so the box reflects the new
                    // values.
                    infoBox.invalidate();
                    infoBox.requestLayout();
                }

                out.writeNoException();

                // запись параметров
                ParcelUtils.writeObject(out, new InfoWindowResult(infoBox));
                return true;

            // параметры
            case 2:
                RemoteObject marker2 = ObjectWrapperFactory.asInterface(in.readStrongBinder());

                ParcelUtils.skipHeader(in);
                // Code 2 only checks the marker for null and always answers with an empty result.
                NullChecks.requireNonNull(marker2);

                out.writeNoException();

                // запись параметров
                ParcelUtils.writeObject(out, new InfoWindowResult(null));
                return true;
            default:
                return false;

        }

    }
}
