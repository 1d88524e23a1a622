package ads.config;

import android.content.Context;

/**
 * Both methods return an int status for the named class.
 */
public interface AvailabilityChecker {
    int getStatusChecked(Context context, String className, boolean blockThread);


    int getStatus(Context context, String className);
}
