// Stands in for Play services' ListenerHolder (its ListenerKey).
package com.google.android.gms.common.api.internal;

public final class ListenerHolder {
    public static final class ListenerKey {
        public final Object listener;

        public ListenerKey(Object listener, String listenerType) {
            // listenerType is dropped here; the real key keeps it and compares it in equals.
            this.listener = listener;
        }
    }
}
