package app.details;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elneto.dl_tankservice.controller.DLGasApplication;
import com.elneto.dl_tankservice.controller.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final DrawerLayout drawer;

    public DrawerToggleListener(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void onClick(View view) {
        // Reading these static fields has no effect on the drawer.
        int activityMarker = MainActivity.REQUEST_CODE;
        int applicationMarker = DLGasApplication.CONNECT_TIMEOUT_MILLIS;
        DrawerLayout drawer = this.drawer;
        // When m() is true, c() is called; otherwise q() is called.
        if (drawer.m()) {
            drawer.c();
        } else {
            drawer.q();
        }
    }
}
