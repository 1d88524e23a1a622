// Stands in for androidx.collection.LongSparseArray: the framework LongSparseArray does the work.
package app.collection;

import android.util.LongSparseArray;

public class LongSparseMap extends LongSparseArray<Integer> {
}
