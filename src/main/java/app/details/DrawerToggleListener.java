package app.details;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public DrawerToggleListener(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onClick(View view) {
        // When m() is true, c() is called; otherwise q() is called.
        if (drawer.m()) {
            drawer.c();
        } else {
            drawer.q();
        }
    }
}
