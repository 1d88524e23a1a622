package app.places;

import placebase.PlacesListener;

import java.util.Iterator;
import java.util.TimerTask;

/**
 * Tells every listener to reload, then schedules the next run, repeating every 30 minutes until
 * the loader's timer is cleared.
 */
public final class RefreshTask extends TimerTask {

    public final LocationLoader owner;

    public RefreshTask(LocationLoader loader) {
        this.owner = loader;
    }

    @Override
    public final void run() {
        LocationLoader loader = this.owner;
        Iterator iterator = loader.listeners.iterator();
        while (iterator.hasNext()) {
            PlacesListener listener = (PlacesListener) iterator.next();
            listener.onReloadNeeded();
        }
        loader.scheduleRefresh();
    }
}
