// Stands in for the Google Mobile Ads request configuration parcel.
package n3;

import com.google.android.gms.ads.RequestConfiguration;

public final class u2_2 {

    public u2_2(RequestConfiguration configuration) {
    }
}
