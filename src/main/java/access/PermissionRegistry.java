/*
 * Keeps one shared registry per application context: get swaps the shared instance for a new,
 * empty one whenever it is asked with a different application context. init then fills the entries
 * with the location permission and sets the dialog title.
 */
package access;

import android.content.Context;

import com.elneto.dl_tankservice.R;

import java.util.ArrayList;

/**
 * The runtime permissions of the app, set up once by the Application. Requests look up their
 * entry here and check that they come from the same application context.
 */
public final class PermissionRegistry {
    public static PermissionRegistry instance;

    public final Context context;
    public final ArrayList<PermissionEntry> entries = new ArrayList<>();
    public int titleRes;

    public PermissionRegistry(Context context) {
        this.context = context;
    }

    /**
     * Comparing by identity against getApplicationContext lets activity and application contexts
     * of one app share a registry; a new registry has no entries and titleRes 0 until init runs.
     */
    public static synchronized PermissionRegistry get(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new PermissionRegistry(applicationContext);
        }
        return instance;
    }

    public void init() {
        this.titleRes = R.string.permission_title;
        // Clearing first lets init run again without a second location entry.
        this.entries.clear();
        this.entries.add(new PermissionEntry("android.permission.ACCESS_FINE_LOCATION", R.string.permission_location_rationale));
    }

    @Override
    public String toString() {
        return "PermissionRegistry" + this.entries;
    }
}
