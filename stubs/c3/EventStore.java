// Stand-in for the Firebase transport event store (plain: no database).
package c3;

import android.database.sqlite.SQLiteDatabase;

import b3.DroppedEventRecord;

public class EventStore {
    public static String toInClause(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException();
    }

    public void record(DroppedEventRecord record) {
    }
}
