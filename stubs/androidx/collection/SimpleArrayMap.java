// Stands in for androidx.collection.SimpleArrayMap (android.util.ArrayMap is final, so HashMap does the work).
package androidx.collection;

import java.util.HashMap;

public class SimpleArrayMap extends HashMap {
}
