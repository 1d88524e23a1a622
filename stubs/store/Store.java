// Stand-in for Firebase transport's SQLite store helpers and Crashlytics BreadcrumbSource.
package store;

import android.database.Cursor;
import java.util.ArrayList;

public interface Store {
    static Object mapCursor(Cursor cursor, Object function) { return new ArrayList(); }
}
