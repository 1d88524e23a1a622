/*
 * Combines FilterSource with screen, button and selection logging, and banner loading that reports
 * through ResultCallback whether a banner will show.
 */
package app.details;

import android.widget.FrameLayout;

import app.places.ui.FilterSource;

public interface AdsAnalytics extends FilterSource {

    void logScreen(String screenName);

    void logButtonClick(String eventName);

    void logSelect(String contentType, String itemId);

    void loadBanner(FrameLayout layout, String tag, ResultCallback callback);
}
