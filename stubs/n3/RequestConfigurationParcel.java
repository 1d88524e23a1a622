// Stands in for the Google Mobile Ads request configuration parcel.
package n3;

import com.google.android.gms.ads.RequestConfiguration;

public final class RequestConfigurationParcel {

    public RequestConfigurationParcel(RequestConfiguration configuration) {
    }
}
