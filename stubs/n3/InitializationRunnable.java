// Stands in for the Google Mobile Ads background start-up runnable: finishes start-up.
package n3;

import android.content.Context;

public final class InitializationRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public InitializationRunnable(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.finishInitialization(context);
    }
}
