package app.details;

import com.elneto.dl_tankservice.controller.MainActivity;

public final class ActivityHolder {
    /**
     * Holds a strong reference, so the activity stays reachable while this holder is.
     */
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
