// Stands in for kotlin.collections (collectionSizeOrDefault, toMap) as the app calls them.
package collections;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuple.ValuePair;

public final class CollectionUtils {
    public static int sizeOf(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static Map toMap(List pairs) {
        if (pairs.isEmpty()) {
            return EmptyMaps.EMPTY;
        }
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : pairs) {
            ValuePair pair = (ValuePair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
