/*
 * Static helpers that reach the application's MainAdsController through navigation.Navigation.from
 * and pass banner loads on to it, plus a thin text-appearance setter.
 */
package app.util;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.details.MainAdsController;
import app.details.ResultCallback;

/**
 * Service locator for the details screens, plus their view helpers.
 */
public final class Navigation {

    public static MainAdsController forContext(Context context) {
        return navigation.Navigation.from(context);
    }

    public static void setTextAppearance(TextView view, int styleRes) {
        view.setTextAppearance(styleRes);
    }

    public static void loadBanner(FrameLayout layout, String slot, ResultCallback callback) {
        // The services are found from the layout's own context, so callers pass none.
        forContext(layout.getContext()).loadBanner(layout, slot, callback);
    }
}
