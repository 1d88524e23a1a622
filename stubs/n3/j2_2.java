// Stands in for the Google Mobile Ads settings manager (MobileAds initialisation state): plain,
// nothing is started.
package n3;

import android.content.Context;
import com.google.android.gms.ads.RequestConfiguration;

public final class j2_2 {
    private static j2_2 instance;

    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    /** The remote settings manager (c1_2). */
    public Object f = new c1_2();
    /** The request configuration (RequestConfiguration). */
    public Object h = new RequestConfiguration();

    public static synchronized j2_2 d() {
        if (instance == null) {
            instance = new j2_2();
        }
        return instance;
    }

    public final void c(Context context) {
    }

    /** Finishes start-up: nothing to load, so it only marks the manager done. */
    public final void f(Context context) {
        synchronized (a) {
            c = true;
        }
    }
}
