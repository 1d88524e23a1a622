// Stand-in for androidx.lifecycle.ViewModelStore: per-owner objects (the loader manager's state) kept by key.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, Object> values = new HashMap<>();

    public final Object get(String key) {
        return this.values.get(key);
    }

    public final void put(String key, Object value) {
        this.values.put(key, value);
    }
}
