// Stands in for Play services GoogleApiAvailability: plain, no error is resolvable and the error
// dialog is only logged.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.util.Log;

public class GoogleApiAvailability {
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public final boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public final PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode, String tag) {
        return null;
    }

    public final boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode, Object cancelListener) {
        Log.w("GoogleApiAvailability", "Play services error " + errorCode);
        return false;
    }
}
