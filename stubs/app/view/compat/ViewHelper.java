// Stands in for ViewCompat's static view cache (read, never used, by FadeAnimationListener).
package app.view.compat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewCache = new WeakHashMap();
}
