/*
 * Holds one entry per known filter, tracks which are active, and sends changes to registered
 * listeners. Persisted state is merged in asynchronously by load, which leaves listener
 * notification to the loader. toJson writes records with the same keys the loader reads back. In
 * toggle, switching on a member of the exclusive group first switches the rest of that group off.
 */
package filter;

import android.content.Context;
import android.content.SharedPreferences;

import app.places.StationFilter;

import criteria.FilterListener;
import criteria.FilterSource;
import criteria.FilterType;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stores app filter state and manages persistence of user-specific state. */
public final class FilterManager implements FilterSource {

    public final ArrayList<FilterEntry>    entries;
    public final ArrayList<FilterListener> listeners;

    /** Instantiates new manager based on enabled filters. */
    public FilterManager(final EnumSet<? extends FilterType> all,
                         final EnumSet<? extends FilterType> enabled) {
        this.entries = new ArrayList<>();
        for (FilterType filter : all) {
            FilterEntry entry = new FilterEntry(filter);
            // Entries follow the iteration order of the all set, which is enum declaration order,
            // and toJson emits them in that same order.
            entry.active = enabled.contains(filter);
            entries.add(entry);
        }
        this.listeners = new ArrayList<>();
    }

    public HashSet<FilterType> getActiveFilters() {
        HashSet<FilterType> active = new HashSet<>();
        for (FilterEntry e : getActiveEntries()) {
            active.add(e.filter);
        }
        return active;
    }

    /** @return currently active filters */
    public HashSet<FilterEntry> getActiveEntries() {
        HashSet<FilterEntry> active = new HashSet<>();
        for (FilterEntry e : entries) {
            if (e.active) active.add(e);
        }
        return active;
    }

    /** @return wrapped {@link FilterEntry} for given filter instance */
    public FilterEntry getEntry(final FilterType filter) {
        for (FilterEntry e : entries) {
            // A linear search returns the first match, and a filter with no entry raises
            // NoSuchElementException instead of returning null.
            if (filter.equals(e.filter)) return e;
        }
        throw new NoSuchElementException("Filter " + filter + " not found");
    }


    /** Loads persisted state (active/inactive, user ranking) if available. */
    public void load(Context ctx) {
        SharedPreferences prefs =
            ctx.getSharedPreferences("FilterManager", Context.MODE_PRIVATE);
        // Returns at once, because the entries change later on a background thread. Callers learn
        // of the change only through onFiltersChanged, and only if the active set differs
        // afterwards.
        new FilterLoadTask(prefs, this).execute();
    }

    /** Returns JSON array representation of all filter entries. */
    public JSONArray toJson() throws JSONException {
        JSONArray list = new JSONArray();
        for (FilterEntry entry : entries) {
            JSONObject json = new JSONObject();
            StationFilter filter = (StationFilter) entry.filter;
            json.put("key", filter.code);
            json.put("value", filter.tag);
            json.put("active", entry.active);
            json.put("usageCount", entry.usageCount);
            Date lastUsed = entry.lastUsed;
            if (lastUsed != null) {
                // The key is left out when there is no date, so the loader's isNull check leaves
                // lastUsed unchanged.
                json.put("lastUsed", lastUsed.getTime());
            }
            list.put(json);
        }
        return list;
    }

    /** Toggles state of given filter. */
    public void toggle(final FilterType filter) {
        FilterEntry entry = getEntry(filter);
        final boolean wasActive = entry.active;
        final boolean active    = !wasActive;
        // Disable filters in the same group
        if (active) {
            EnumSet<StationFilter> group = StationFilter.EXCLUSIVE;
            // If the target is outside the exclusive group, nothing else is cleared. If it is
            // inside, every group member, the target included, is cleared before the target is
            // set, and each member must have an entry or getEntry throws.
            EnumSet<StationFilter> disabled = group.contains(filter)
                    ? group : EnumSet.noneOf(StationFilter.class);
            for (StationFilter member : disabled) {
                getEntry(member).active = false;
            }
        }
        // Toggle state of target filter
        entry.active = active;
        // Notify listeners
        for (FilterListener listener : listeners) listener.onFiltersChanged();
    }

}
