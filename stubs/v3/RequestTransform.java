// Stand-in for a Google Mobile Ads request transform.
package v3;

import com.google.android.gms.internal.ads.SignalRequest;

public class RequestTransform {
    public RequestTransform(int kind, SignalRequest request) {}
}
