/*
 * Parses one opening-hours element into a category set, an open247 flag and seven per-day int
 * arrays, and compares such hours by value. The same class also serves as the map search field's
 * query listener and as a holder of a presenter and a payload. Each constructor fixes kind, and
 * equals and hashCode use values only for kind 0, identity otherwise.
 */
package app.places;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class with several roles, told apart by kind:
 * kind 0: opening hours of a station for one or more categories, parsed from an element of the
 * details record's "openingTimes":
 * {"categories": ["fuel", "shop", ...], "open247": bool, "days": [[hhmm, hhmm, ...] x 7]}
 * with days Monday first (Weekday order) as ascending open/close pairs; an empty or missing day
 * is closed all day; open247 without days gives 0000-2400 on every day.
 * payload holds the day arrays (int[][]), never null per day.
 * kind 13: the map search field's query listener; payload is the map fragment, target its search
 * menu item.
 */
public final class OpeningHours implements android.widget.SearchView.OnQueryTextListener {

    public final int kind;
    public Object payload;
    public Object target;
    public EnumSet<PlaceCategory> categories;
    public boolean open247;

    public OpeningHours(JSONObject json) throws JSONException {
        this.kind = 0;
        EnumSet<PlaceCategory> categories = EnumSet.noneOf(PlaceCategory.class);
        JSONArray jsonCategories = json.getJSONArray("categories");
        for (int i = 0; i < jsonCategories.length(); i++) {
            // Names are upper-cased with Locale.US, so locale rules such as Turkish dotted i do
            // not apply, and "fuel" is looked up as FUEL. An unknown name throws
            // IllegalArgumentException.
            categories.add(PlaceCategory.valueOf(jsonCategories.getString(i).toUpperCase(Locale.US)));
        }
        this.categories = categories;
        this.open247 = json.optBoolean("open247");
        JSONArray jsonDays = json.optJSONArray("days");
        int[][] days = new int[7][];
        for (int d = 0; d < 7; d++) {
            // optJSONArray gives null for a missing index or a non-array element, so a days array
            // shorter than 7 leaves the later days to the default.
            JSONArray jsonDay = jsonDays == null ? null : jsonDays.optJSONArray(d);
            if (jsonDay == null) {
                // Only absent days get the default: with open247 true, an explicit [] still means
                // no hours that day, while a missing day gets [0, 2400].
                days[d] = this.open247 ? new int[]{0, 2400} : new int[0];
            } else {
                days[d] = new int[jsonDay.length()];
                for (int i = 0; i < days[d].length; i++) {
                    days[d][i] = jsonDay.getInt(i);
                }
            }
        }
        this.payload = days;
    }

    public OpeningHours(Object fragment, int kind, android.view.MenuItem searchItem) {
        this.kind = kind;
        this.payload = fragment;
        this.target = searchItem;
    }

    /**
     * Map kinds: target is the map presenter; kind 11 holds the camera update of an animation
     * (payload), kind 12 is the info-window adapter of the binder (payload).
     */
    public OpeningHours(Object presenter, Object payload, int kind) {
        this.kind = kind;
        this.target = presenter;
        this.payload = payload;
    }

    /** kind 13: a submitted query moves the map there, then the search field closes. */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        ((app.places.ui.PlacesMapFragment) this.payload).searchPlace(query);
        ((android.view.MenuItem) this.target).collapseActionView();
        // Returning true marks the submit as handled, so SearchView skips its own submit action.
        return true;
    }

    /** kind 13: typing alone does nothing. */
    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }

    /** kind 0: these hours apply to the category. */
    public final boolean appliesTo(PlaceCategory category) {
        return this.categories.contains(category);
    }

    /** Font-request role (FontResultCallback kind 0, unreached): takes a fonts.provider.TypefaceResult. */
    public final void onTypefaceResult(Object result) {
    }

    /** kind 0: open 24 hours on all days. */
    public final boolean isOpen247() {
        return this.open247;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this.kind != 0) {
            return this == obj;
        }
        if (this == obj) return true;
        if (!(obj instanceof OpeningHours)) return false;
        OpeningHours other = (OpeningHours) obj;
        // Both sides must be kind 0, since only then is payload an int[][]; deepEquals compares
        // the seven day arrays entry by entry.
        return other.kind == 0 && this.categories.equals(other.categories) && this.open247 == other.open247
                && Arrays.deepEquals((int[][]) this.payload, (int[][]) other.payload);
    }

    @Override
    public final int hashCode() {
        if (this.kind != 0) {
            return System.identityHashCode(this);
        }
        // Leaving open247 out still agrees with equals, because equal hours share categories and
        // days; hours differing only in open247 merely collide.
        return this.categories.hashCode() * 31 + Arrays.deepHashCode((int[][]) this.payload);
    }
}
