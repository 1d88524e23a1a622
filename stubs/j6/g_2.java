// Stands in for Remote Config's ConfigGetParameterHandler: reads a key from the activated (c) or the
// defaults (d) cache; e/f are the boolean TRUE/FALSE patterns.
package j6;

import java.util.regex.Pattern;

public final class g_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final c_2 c;
    public final c_2 d;

    public g_2(c_2 activated, c_2 defaults) {
        this.c = activated;
        this.d = defaults;
    }

    public static d_2 c(c_2 cache) {
        return cache.container;
    }

    public static String d(c_2 cache, String key) {
        d_2 container = cache.container;
        if (container == null || !container.b.has(key)) {
            return null;
        }
        return container.b.optString(key);
    }

    /** Tells the personalization listeners a value was read: plain, none are registered. */
    public final void b(d_2 container, String key) {
    }
}
