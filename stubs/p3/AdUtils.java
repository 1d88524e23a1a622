// Stand-in for Google Mobile Ads utilities.
package p3;

import android.content.Context;

public final class AdUtils {
    public static boolean shouldReject(String value) { return false; }
    public static void sendPing(Context context, String userAgent, String url) {}
}
