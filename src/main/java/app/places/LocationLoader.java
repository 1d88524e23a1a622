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

/**
 * Loads places for one area through a shared PlaceStore cache and asks listeners to reload when
 * filters change and periodically while started.
 */
public final class LocationLoader implements FilterListener {

    public Timer timer;
    /** The one refresh pending on the timer; a new schedule replaces it. */
    public RefreshTask refresh;
    /**
     * Copy-on-write so listeners can be added or removed while the timer thread iterates over
     * them.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final PlaceStore source;
    public final FilterSource store;
    public final LatLngBounds2 area;

    public LocationLoader(PlaceStore source, FilterManager store) {
        this(source, store, LatLngBounds2.EMPTY);
    }

    public final synchronized void stop() {
        ((FilterManager) this.store).listeners.remove(this);
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }

    public final synchronized void start() {
        // A daemon timer, so it does not keep the process alive on its own.
        this.timer = new Timer(true);
        this.scheduleRefresh();
        ((FilterManager) this.store).listeners.add(this);
    }

    public final LoadResult load() {
        PlaceStore source = this.source;
        LatLngBounds2 area = this.area;
        HashSet activeFilters = ((FilterManager) this.store).getActiveFilters();
        LoadResult result;
        // Locks the store so concurrent loads never read or replace the cache halfway.
        synchronized (source) {
            // A zero-height area gives an empty result without contacting the server.
            boolean areaIsEmpty = area.south == area.north;

            if (areaIsEmpty) {
                result = new LoadResult(Collections.emptyList(), Collections.emptyList(), false);
            }
            else {
                // cached places are reused while fresh, covering the area and loaded with the same filters
                boolean cacheChecks;
                LatLngBounds2 cachedBounds;
                if (System.currentTimeMillis() - source.lastUpdateTime <= source.cacheTimeout
                        && (cachedBounds = source.bounds) != null
                        && cachedBounds.contains(area.north, area.east) && cachedBounds.contains(area.south, area.west)
                        && activeFilters.equals(source.openPlaceIds)) {
                    cacheChecks = true;
                } else {
                    cacheChecks = false;
                }

                if (cacheChecks) {
                    source.applyPendingOpenTimes();
                    result = source.filterPlaces(area);
                }
                else {
                    try {
                        // Requests twice the area, so later loads of nearby areas can still fall
                        // inside the cached bounds.
                        LatLngBounds2 expandedArea = area.scale(2.0);
                        JSONObject response = source.session.fetchPlaces(expandedArea, activeFilters);
                        if (response == null) {
                            // A null response is reported like a thrown exception, with true as
                            // the last argument, unlike the empty-area result.
                            result = new LoadResult(Collections.emptyList(), Collections.emptyList(), true);
                        } else {
                            ServerPlacesResponse placesResponse = new ServerPlacesResponse(response);
                            // Only a response without groups replaces the cache; otherwise the
                            // groups are returned and the cache is left untouched.
                            if (placesResponse.parseGroups().isEmpty()) {
                                source.bounds = placesResponse.parseArea(area);
                                source.openPlaceIds = new HashSet<>(activeFilters);
                                source.places = placesResponse.parsePlaces();
                                source.lastUpdateDate = placesResponse.parseDate();
                                // The timestamp is set after all other cache fields, once the
                                // parsing above has succeeded.
                                source.lastUpdateTime = System.currentTimeMillis();
                                result = source.filterPlaces(area);
                            } else {
                                result = new LoadResult(Collections.emptyList(), placesResponse.parseGroups(), false);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("locationLoader", "error loading data", e);
                        result = new LoadResult(Collections.emptyList(), Collections.emptyList(), true);
                    }
                }
            }
        }

        // Called outside the store lock; does nothing while stopped.
        this.scheduleRefresh();
        return result;
    }

    public final synchronized void scheduleRefresh() {
        // Returns early after stop, so late loads or timer runs do not start a new schedule.
        if (this.timer == null) {
            return;
        }

        if (this.refresh != null) {
            this.refresh.cancel();
        }
        this.timer.purge();
        this.refresh = new RefreshTask(this);
        this.timer.schedule(this.refresh, TimeUnit.MINUTES.toMillis(30L));
    }

    @Override
    public final void onFiltersChanged() {
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlacesListener listener = (PlacesListener) iterator.next();
            listener.onReloadNeeded();
        }

        this.scheduleRefresh();
    }

    public LocationLoader(PlaceStore source, FilterSource store, LatLngBounds2 area) {
        this.source = source;
        this.store = store;
        this.area = area;
    }
}
