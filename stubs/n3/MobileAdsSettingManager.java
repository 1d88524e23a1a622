// Stands in for the Google Mobile Ads settings manager (MobileAds initialisation state): plain,
// nothing is started.
package n3;

import android.content.Context;
import com.google.android.gms.ads.RequestConfiguration;

public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final Object settingManagerLock = new Object();
    public RemoteSettingManager settingManager = new RemoteSettingManager();
    public RequestConfiguration requestConfiguration = new RequestConfiguration();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public final void c(Context context) {
    }

    /** Finishes start-up: nothing to load, so it only marks the manager done. */
    public final void finishInitialization(Context context) {
        synchronized (lock) {
            initialized = true;
        }
    }
}
