/*
 * Restores persisted filter state off the main thread and tells listeners only when the set of
 * active filters has changed. doInBackground snapshots the active entries, merges the stored JSON
 * array into the manager's existing entry objects, and compares the two sets. onPostExecute then
 * runs the notification on the main thread.
 */
package filter;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import app.places.StationFilter;

import criteria.FilterListener;

import java.util.Date;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Restores persisted state. */
public final class FilterLoadTask extends AsyncTask<Void, Void, Boolean> {

    public final SharedPreferences prefs;
    public final FilterManager     manager;

    public FilterLoadTask(SharedPreferences prefs, FilterManager manager) {
        this.prefs   = prefs;
        this.manager = manager;
    }

    public void restoreState() throws JSONException {
        String state = prefs.getString("filter", null);
        if (state == null) return;
        JSONArray entries = new JSONArray(state);
        for (int i = 0, n = entries.length(); i < n; i++) {
            JSONObject json = entries.getJSONObject(i);
            // Apply persisted state of filters to manager's entries.
            for (FilterEntry entry : manager.entries) {
                // A stored record applies only to an entry whose code and tag both match it, and
                // records that match no entry are ignored.
                if (!((StationFilter) entry.filter).code.equals(json.optString("key"))) continue;
                if (!((StationFilter) entry.filter).tag.equals(json.optString("value"))) continue;
                entry.active = json.optBoolean("active");
                int usageCount = json.optInt("usageCount");
                // A stored count of zero, or a missing one since optInt then returns 0, keeps the
                // built-in default ranking, so a Euro95 entry keeps 10.
                if (usageCount != 0) entry.usageCount = usageCount;
                if (!json.isNull("lastUsed")) entry.lastUsed =
                    new Date(json.optLong("lastUsed"));
            }
        }
    }

    @Override
    public Boolean doInBackground(Void[] params) {
        HashSet<FilterEntry> activeFilters = manager.getActiveEntries();
        try {
            restoreState();
        } catch (JSONException ex) {
            Log.e("filterManager", "error loading JSON", ex);
        }
        // A parse failure still reaches this comparison, so records applied before the error stay
        // in place and can still trigger a notification.
        return !activeFilters.equals(manager.getActiveEntries());
    }

    @Override
    public void onPostExecute(Boolean isActiveStateChanged) {
        if (isActiveStateChanged) {
            for (FilterListener listener : manager.listeners) {
                listener.onFiltersChanged();
            }
        }
    }
}
