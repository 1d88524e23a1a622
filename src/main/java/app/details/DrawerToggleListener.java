/*
 * Click handler that toggles the start-side drawer, opening it when closed and closing it when
 * open.
 */
package app.details;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public DrawerToggleListener(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onClick(View view) {
        if (drawer.isDrawerOpen(Gravity.START)) {
            // closeDrawers closes every open drawer, not just the start one.
            drawer.closeDrawers();
        } else {
            drawer.openDrawer(Gravity.START);
        }
    }
}
