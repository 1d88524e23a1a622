/*
 * Common read interface over the full GasStation and the lighter StationInfo, including map
 * position through LatLng2.
 */
package app.places;

import geo.LatLng2;

public interface Station extends LatLng2 {

    String getBrand();

    String getFormattedAddress();

    int getId();

    ServiceSet getServices();

    String getTitle();

    OpeningStatus getFuelStatus(FuelType fuelType);

    OpeningStatus getServiceStatus(ServiceType serviceType);
}
