/*
 * Builds the custom info window for a map marker when the maps library asks for one. For code 1 it
 * wraps the incoming marker and looks it up in the MapController's station marker map. For a known
 * station it fills a PlaceInfoBox with the title, brand logo, service badges, opening hours, and
 * today's and tomorrow's fuel prices. The box is written back in an ObjectWrapper, or a wrapped
 * null for an unknown marker. Code 2 only checks the marker and writes back a wrapped null.
 * Controller and holder come from the InfoWindowAdapterDelegate this stub casts itself to.
 */
package map.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;
import com.google.android.gms.common.internal.Preconditions;
import com.elneto.dl_tankservice.R;
import app.places.OpeningHours;
import androidx.core.content.ContextCompat;
import app.map.MapController;
import com.google.android.gms.maps.InfoWindowAdapterDelegate;
import app.map.TrackedResourceMap;
import app.mapinfo.FuelBrandIcons;
import app.mapinfo.PlaceInfoBox;
import geo.LatLng2;
import com.google.android.gms.maps.model.Marker;
import app.places.OpeningStatus;
import app.places.ServiceSet;
import app.places.ServiceType;
import app.places.StationInfo;
import availability.PlaceAvailability;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.ParcelUtils;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public abstract class InfoWindowAdapterStub extends BaseStub {

    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out) {
        // Each handled code writes the no-exception header before its wrapped result; any other
        // code returns false with nothing written.
        switch (code) {

            // параметры
            case 1:
                // The marker binder is the only argument. It is read before the end-of-data check,
                // in the parcel's order.
                IMarkerDelegate markerDelegate = IMarkerDelegate.Stub.asInterface(in.readStrongBinder());

                ParcelUtils.enforceNoDataAvail(in);

                InfoWindowAdapterDelegate delegate = (InfoWindowAdapterDelegate) this;
                Marker marker = new Marker(markerDelegate);
                OpeningHours holder = delegate.callback;
                MapController controller = (MapController) holder.target;
                TrackedResourceMap stationMarkers = controller.stationMarkers;
                LatLng2 item;
                // With no station marker map, every marker counts as unknown and the reply carries
                // a wrapped null.
                if (stationMarkers == null) {
                    item = null;
                } else {
                    item = (LatLng2) stationMarkers.findKeyByValue(marker);
                }
                // Stays null for an unknown marker, and that null is what gets wrapped and written
                // back.
                PlaceInfoBox infoBox = null;
                if (item != null) {
                    Context context = controller.context;
                    infoBox = new PlaceInfoBox(context);
                    // Every key found in stationMarkers is cast to StationInfo; any other LatLng2
                    // type throws ClassCastException here.
                    StationInfo station = (StationInfo) item;
                    infoBox.title = station.getTitle();
                    Context boxContext = infoBox.getContext();
                    // No icon for the brand leaves icon null rather than failing.
                    Integer logoRes = FuelBrandIcons.findBrandIcon(station.brand);
                    infoBox.icon = logoRes == null ? null : BitmapFactory.decodeResource(boxContext.getResources(), logoRes.intValue());
                    ServiceSet services = station.services;
                    // Sized from services.services but filled by iterating services; both must yield
                    // the same count.
                    Drawable[] serviceIcons = new Drawable[services.services.size()];
                    int index = 0;
                    for (ServiceType service : services) {
                        serviceIcons[index] = ContextCompat.getDrawable(infoBox.getContext(), service.iconRes);
                        index++;
                    }
                    infoBox.badges = serviceIcons;
                    infoBox.extraIcon = null;
                    PlaceAvailability fuelInfo = station.getFuelInfo();
                    String fuelName = fuelInfo.label;
                    // The same hours array feeds formatOpeningHours in both branches below.
                    int[] hours = station.hours;
                    // Without a fuel name no price is shown: the subtitle gives the opening hours and both
                    // digits are blanked with spaces.
                    if (fuelName == null) {
                        infoBox.subtitle = infoBox.formatOpeningHours(hours);
                        infoBox.extraSuffix = ' ';
                        infoBox.detailSuffix = ' ';
                        infoBox.detailText = null;
                        infoBox.extraText = null;
                    } else {
                        // Only OpeningStatus.OPEN counts as open; any other status shows the hours
                        // and selects the closed-now price text.
                        boolean open = station.getOpenStatus() == OpeningStatus.OPEN;
                        // Open stations show the price line only; otherwise the opening hours
                        // are shown as well.
                        infoBox.subtitle = open ? null : infoBox.formatOpeningHours(hours);
                        Integer currentPrice = fuelInfo.getPrice();
                        // An unknown price shows the fuel name with a '?' in the separate digit
                        // slot.
                        if (currentPrice == null) {
                            infoBox.detailText = infoBox.getResources().getString(R.string.map_price_unknown, fuelName);
                            infoBox.detailSuffix = '?';
                        } else {
                            // цена хранится в десятых долях цента, последняя цифра выводится отдельно
                            int cents = currentPrice.intValue() / 10;
                            Resources resources = infoBox.getResources();
                            int textRes = open ? R.string.map_price_now : R.string.map_price_closed_now;
                            infoBox.detailText = resources.getString(textRes, fuelName, cents / 100.0);
                            // Adding the char '0' to the last digit, 0 to 9, yields that digit's
                            // character.
                            infoBox.detailSuffix = (char) (currentPrice.intValue() % 10 + '0');
                        }
                        if (fuelInfo.hasNextPrice()) {
                            // Read only after hasNextPrice() is true; the value is unboxed
                            // without a null check.
                            Integer tomorrowPrice = fuelInfo.nextPrice;
                            Resources resources = infoBox.getResources();
                            // The int division happens before the conversion to double. For 1849
                            // this gives 184, so the text shows 1.84 and the suffix '9'.
                            double tomorrowCents = tomorrowPrice.intValue() / 10;
                            infoBox.extraText = resources.getString(R.string.map_price_tomorrow, tomorrowCents / 100.0);
                            infoBox.extraSuffix = (char) (tomorrowPrice.intValue() % 10 + '0');
                            // A lower tomorrow price picks the first resource; an equal or higher one,
                            // or no price today, the second.
                            // значок изменения цены на завтра
                            int trendRes = currentPrice != null && tomorrowPrice.intValue() < currentPrice.intValue() ? 2131165419 : 2131165420;
                            infoBox.extraIcon = BitmapFactory.decodeResource(infoBox.getResources(), trendRes);
                        } else {
                            // Without a tomorrow price, the extra line is cleared and its suffix
                            // blanked; extraIcon keeps the null set earlier.
                            infoBox.extraText = null;
                            infoBox.extraSuffix = ' ';
                        }
                    }
                    // This comes after every field has been set, so the new texts and icons are
                    // drawn and measured together.
                    infoBox.invalidate();
                    infoBox.requestLayout();
                }

                // The no-exception header must precede the wrapped box, because the caller reads
                // the reply in that order.
                out.writeNoException();

                // запись параметров
                ParcelUtils.writeStrongInterface(out, new ObjectWrapper(infoBox));
                return true;

            // параметры
            case 2:
                // Same read order as code 1: the marker binder, then the end-of-data check.
                IMarkerDelegate contentsMarker = IMarkerDelegate.Stub.asInterface(in.readStrongBinder());

                ParcelUtils.enforceNoDataAvail(in);
                // A marker argument that resolves to null makes checkNotNull throw before any
                // reply is written.
                Preconditions.checkNotNull(contentsMarker);

                out.writeNoException();

                // запись параметров
                ParcelUtils.writeStrongInterface(out, new ObjectWrapper(null));
                return true;
            default:
                return false;

        }

    }
}
