/*
 * Finds the app's single MainAdsController by casting the application context to DLGasApplication
 * and reading its services field. It also offers wrappers that pass banner loads on and build
 * trivial tasks.
 */
package navigation;

import android.content.Context;
import android.widget.FrameLayout;

import com.elneto.dl_tankservice.controller.DLGasApplication;

import java.util.List;

import app.details.MainAdsController;
import app.details.ResultCallback;
import com.google.android.gms.tasks.Task;

/**
 * Service locator: the application's one services object, plus the banner and task helpers its
 * callers reach under this name.
 */
public final class Navigation {

    public static MainAdsController from(Context context) {
        // getApplicationContext makes this work from any Context, but the application must be a
        // DLGasApplication or the cast throws.
        return ((DLGasApplication) context.getApplicationContext()).services;
    }

    /**
     * Loads the banner of the given slot into layout; callback hears whether one is shown.
     */
    public static void loadBanner(FrameLayout layout, String slot, ResultCallback callback) {
        // The services are found from the layout's own context.
        from(layout.getContext()).loadBanner(layout, slot, callback);
    }

    /** An already completed task holding result. */
    public static Task completed(Object result) {
        return new Task(result);
    }

    /** The gathered results of several tasks, as one value. */
    public static Object fromList(List list) {
        // The list itself is returned as the value, not copied.
        return list;
    }
}
