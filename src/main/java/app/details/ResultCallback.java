/*
 * Tells the caller through onResult whether a banner is shown; loadBanner calls it with false when
 * there is none.
 */
package app.details;

public interface ResultCallback {
    void onResult(boolean visible);

    DataSourceFactory NONE = new DataSourceFactory(0);
}
