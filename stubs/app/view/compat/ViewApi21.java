// Stands in for ViewCompat's API 21 helper: View.setElevation does the work.
package app.view.compat;

import android.view.View;

public final class ViewApi21 {
    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
