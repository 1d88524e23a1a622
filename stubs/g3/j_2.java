// Stands in for Google Mobile Ads BaseAdView: plain, no ad is ever served. A load request ends as
// "no fill": the listener gets b(error) on the main thread and the view stays empty and hidden.
package g3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    public String adUnitId;
    public b_2 adListener;

    public j_2(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public final void setAdSize(f_2 adSize) {
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd */
    public final void a(e_2 request) {
        Log.i("Ads", "Banner request for " + adUnitId + ": no ad");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.b(new k_2(3, "No ad config."));
            }
        });
    }
}
