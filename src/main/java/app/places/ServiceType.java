/*
 * Pairs each service with an icon drawable and a label string resource. Constant names also serve
 * as wire names: ServiceSet matches them ignoring case, and ServerSession sends them lowercased as
 * feedback keys, so renaming a constant changes both.
 */
package app.places;

import com.elneto.dl_tankservice.R;

/** Available service at a place. */
public enum ServiceType {
    SHOP(R.drawable.icon_shop_boxed, R.string.service_shop),
    UNMANNED(R.drawable.icon_unmanned_boxed, R.string.service_unmanned),
    CARWASH(R.drawable.icon_carwash_boxed, R.string.service_carwash),
    BAKERY(R.drawable.icon_bakery_boxed, R.string.service_bakery),
    TRAILER(R.drawable.icon_trailer_boxed, R.string.service_trailer),
    WIFI(R.drawable.icon_wifi_boxed, R.string.service_wifi),
    HIGHWAY(R.drawable.icon_highway_boxed, R.string.service_highway);

    /** Service icon resource ID. */
    public final int iconRes;

    /** String resource ID of the label. */
    public final int labelRes;

    private ServiceType(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

}
