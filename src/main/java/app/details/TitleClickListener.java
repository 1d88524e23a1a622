/*
 * Routes clicks to DLGasApplication.toggleDrawer for the activity given at construction; the
 * listener keeps that activity referenced for as long as the view holding it lives.
 */
package app.details;

import android.view.View;

import com.elneto.dl_tankservice.controller.DLGasApplication;

import com.elneto.dl_tankservice.controller.BaseActivity;

/**
 * Passes clicks on to the application together with the activity.
 */
public final class TitleClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public TitleClickListener(final BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click toggles the drawer of the stored activity. The clicked view is ignored.
     */
    @Override
    public final void onClick(final View v) {
        DLGasApplication.toggleDrawer(activity);
    }
}
