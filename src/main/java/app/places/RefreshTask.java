/*
 * Timer task that asks each of the loader's listeners to reload and then has the loader schedule a
 * fresh task, so refreshes repeat every 30 minutes until stop.
 */
package app.places;

import placebase.PlacesListener;

import java.util.Iterator;
import java.util.TimerTask;

public final class RefreshTask extends TimerTask {

    public final LocationLoader loader;

    public RefreshTask(LocationLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Iterator iterator = this.loader.listeners.iterator();
        while (iterator.hasNext()) {
            PlacesListener listener = (PlacesListener) iterator.next();
            listener.onReloadNeeded();
        }
        // A task that has fired is not reused; scheduleRefresh replaces it with a new instance.
        this.loader.scheduleRefresh();
    }
}
