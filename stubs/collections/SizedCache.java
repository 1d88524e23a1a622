// Stands in for androidx.collection.LruCache: the framework LruCache does the work.
package collections;

import android.util.LruCache;

public class SizedCache extends LruCache {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
