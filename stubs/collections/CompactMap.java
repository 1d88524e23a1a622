// Stands in for androidx.collection.SimpleArrayMap (android.util.ArrayMap is final, so HashMap does the work).
package collections;

import java.util.HashMap;

public class CompactMap extends HashMap {
}
