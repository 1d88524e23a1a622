/*
 * Loads the places for one map area, reusing the shared PlaceStore cache when it can and fetching
 * from the server otherwise, and tells registered PlacesListeners when a reload is due. start
 * creates a daemon timer, schedules a refresh and registers for filter changes; stop undoes all
 * three, after which scheduleRefresh does nothing. Each load, filter change or timer run restarts
 * a 30-minute countdown, and when the countdown expires RefreshTask asks every listener to reload.
 * load holds the placeStore lock while it checks and replaces the cached data.
 */
package app.places;

import android.util.Log;

import filter.FilterManager;

import geo.LatLngBounds2;

import criteria.FilterListener;
import criteria.FilterSource;

import placebase.LoadResult;
import placebase.PlacesListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class LocationLoader implements FilterListener {

    public Timer timer;
    /** The one refresh pending on the timer; a new schedule replaces it. */
    public RefreshTask refresh;
    /**
     * Iteration works on a snapshot, so listeners added or removed while notifications run do not
     * disturb the loop.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final PlaceStore placeStore;
    public final FilterSource filterSource;
    public final LatLngBounds2 area;

    public LocationLoader(PlaceStore placeStore, FilterManager filterManager) {
        // The area defaults to LatLngBounds2.EMPTY.
        this(placeStore, filterManager, LatLngBounds2.EMPTY);
    }

    public final synchronized void stop() {
        ((FilterManager) this.filterSource).listeners.remove(this);
        if (this.timer != null) {
            // Cancelling the timer discards any pending RefreshTask, and the null timer then makes
            // later scheduleRefresh calls return at once.
            this.timer.cancel();
        }
        this.timer = null;
    }

    public final synchronized void start() {
        // A daemon timer thread, so it does not keep the process alive.
        this.timer = new Timer(true);
        this.scheduleRefresh();
        ((FilterManager) this.filterSource).listeners.add(this);
    }

    public final LoadResult load() {
        // Read before the lock is taken; the same set is used for the cache check, for the fetch
        // and, as a copy, for the stored loadedFilters.
        HashSet activeFilters = ((FilterManager) this.filterSource).getActiveFilters();
        LoadResult result;
        synchronized (placeStore) {
            // An area whose south and north edges are equal has no height, so no fetch is made and
            // an empty result with the flag false is returned.
            boolean areaIsEmpty = area.south == area.north;

            if (areaIsEmpty) {
                result = new LoadResult(Collections.emptyList(), Collections.emptyList(), false);
            }
            else {
                // cached places are reused while fresh, covering the area and loaded with the same filters
                boolean cacheValid;
                LatLngBounds2 cachedBounds;
                // Containment is checked only at the north-east and south-west corners of the
                // requested area.
                if (System.currentTimeMillis() - placeStore.lastUpdateTime <= placeStore.cacheTimeout
                        && (cachedBounds = placeStore.bounds) != null
                        && cachedBounds.contains(area.north, area.east) && cachedBounds.contains(area.south, area.west)
                        && activeFilters.equals(placeStore.loadedFilters)) {
                    cacheValid = true;
                } else {
                    cacheValid = false;
                }

                if (cacheValid) {
                    placeStore.applyPendingPrices();
                    result = placeStore.filterPlaces(area);
                }
                else {
                    try {
                        // The request covers area.scale(2.0) rather than area itself, and the
                        // bounds stored from parseArea decide later cache hits.
                        LatLngBounds2 expandedArea = area.scale(2.0);
                        JSONObject response = placeStore.session.fetchPlaces(expandedArea, activeFilters);
                        // A null response is reported like a failure: both lists empty, the flag
                        // true, and the store left untouched.
                        if (response == null) {
                            result = new LoadResult(Collections.emptyList(), Collections.emptyList(), true);
                        } else {
                            ServerPlacesResponse placesResponse = new ServerPlacesResponse(response);
                            // Only a response without groups replaces the store. All five fields
                            // are written together under the lock, so another load, which takes
                            // the same lock, never sees a mix of old and new data.
                            if (placesResponse.parseGroups().isEmpty()) {
                                placeStore.bounds = placesResponse.parseArea(area);
                                // A copy, so later changes to the active set do not alter the
                                // record of what the cache was loaded with.
                                placeStore.loadedFilters = new HashSet<>(activeFilters);
                                placeStore.places = placesResponse.parsePlaces();
                                placeStore.lastUpdateDate = placesResponse.parseDate();
                                placeStore.lastUpdateTime = System.currentTimeMillis();
                                result = placeStore.filterPlaces(area);
                            } else {
                                // When groups are present the places are not stored, and the
                                // result carries only the groups.
                                result = new LoadResult(Collections.emptyList(), placesResponse.parseGroups(), false);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception, including a JSON parse error, is logged and turned into
                        // an empty result with the flag true.
                        Log.e("locationLoader", "error loading data", e);
                        result = new LoadResult(Collections.emptyList(), Collections.emptyList(), true);
                    }
                }
            }
        }

        // Every load, whether it succeeds or not, pushes the next timed refresh a full 30 minutes
        // away.
        this.scheduleRefresh();
        return result;
    }

    public final synchronized void scheduleRefresh() {
        if (this.timer == null) {
            return;
        }

        // A cancelled TimerTask cannot be scheduled again, so each reschedule cancels the old task
        // and creates a new RefreshTask; purge then drops the cancelled tasks from the timer
        // queue.
        if (this.refresh != null) {
            this.refresh.cancel();
        }
        this.timer.purge();
        this.refresh = new RefreshTask(this);
        this.timer.schedule(this.refresh, TimeUnit.MINUTES.toMillis(30L));
    }

    @Override
    public final void onFiltersChanged() {
        // Listeners are told first, and the countdown restarts after they have been notified.
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlacesListener listener = (PlacesListener) iterator.next();
            listener.onReloadNeeded();
        }

        this.scheduleRefresh();
    }

    public LocationLoader(PlaceStore placeStore, FilterSource filterSource, LatLngBounds2 area) {
        this.placeStore = placeStore;
        this.filterSource = filterSource;
        this.area = area;
    }
}
