// Stand-in for androidx.core.app.ActivityCompat.startActivity(activity, intent, options).
package compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityStarter {
    public static void startWithOptions(Activity activity, Intent intent, Bundle options) {
        activity.startActivity(intent, options);
    }
}
