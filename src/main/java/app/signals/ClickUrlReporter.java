/*
 * Reports a click on a target URL, either through the config object or by pinging each configured
 * click URL with the target URL substituted in.
 */
package app.signals;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.ClickUrlParams;
import com.google.android.gms.internal.ads.iq;
import com.google.android.gms.internal.ads.kq;

import java.util.Collections;
import java.util.List;

import p3.AdUtils;

public final class ClickUrlReporter {
    public boolean forced;
    public final Context context;
    public final kq config;
    public final ClickUrlParams params;

    public ClickUrlReporter(Context context, kq config) {
        this.context = context;
        this.config = config;
        this.params = new ClickUrlParams(Collections.emptyList(), false);
    }

    public final void reportClick(String targetUrl) {
        // Reporting is on when the config's flag is set or the params are enabled; otherwise the
        // method returns without effect.
        boolean enabled = (config != null && ((iq) config).g.x) || params.enabled;
        if (!enabled) {
            return;
        }
        if (targetUrl == null) {
            targetUrl = "";
        }
        // A non-null config takes the whole report, and the ping list is skipped.
        if (config != null) {
            ((iq) config).a(targetUrl, null, 3);
            return;
        }
        if (params.enabled) {
            List urls = params.urls;
            if (urls != null) {
                for (String url : (List<String>) urls) {
                    if (!TextUtils.isEmpty(url)) {
                        // The placeholder becomes the URL-encoded target, and a null target has
                        // already become an empty string. Empty URLs in the list are skipped.
                        String resolved = url.replace("{NAVIGATION_URL}", Uri.encode(targetUrl));
                        AdUtils.sendPing(context, "", resolved);
                    }
                }
            }
        }
    }

    public final boolean isBlocked() {
        // True when reporting is off or forced is set.
        return !((config != null && ((iq) config).g.x) || params.enabled) || forced;
    }
}
