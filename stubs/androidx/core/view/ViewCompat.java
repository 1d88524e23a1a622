// Stands in for androidx.core.view.ViewCompat's API 21 helper: View.setElevation does the work.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static final class Api21Impl {
        public static void setElevation(View view, float elevation) {
            view.setElevation(elevation);
        }
    }
}
