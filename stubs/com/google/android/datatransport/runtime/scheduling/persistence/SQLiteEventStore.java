// Stand-in for the Firebase transport event store, SQLiteEventStore (plain: no database), with its
// cursor helper and Function.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SQLiteEventStore {
    public static String toIdList(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    /**
     * Never calls the function or closes the cursor, unlike the real store, which applies it, then
     * closes.
     */
    public static Object tryWithCursor(Cursor cursor, Function function) { return new ArrayList(); }

    public SQLiteDatabase getDb() {
        throw new UnsupportedOperationException();
    }

    public void recordLogEventDropped(DroppedEventRecord record) {
    }

    public interface Function {
        Object apply(Object input);
    }
}
