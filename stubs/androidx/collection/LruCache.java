// Stands in for androidx.collection.LruCache: the framework LruCache does the work.
package androidx.collection;

public class LruCache extends android.util.LruCache {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
