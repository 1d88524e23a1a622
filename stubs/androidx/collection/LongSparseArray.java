// Stands in for androidx.collection.LongSparseArray: the framework LongSparseArray does the work.
package androidx.collection;

public class LongSparseArray extends android.util.LongSparseArray<Integer> {
}
