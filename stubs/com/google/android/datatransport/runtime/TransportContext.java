// Stands in for Firebase transport's TransportContext and its builder (backend name, priority, extras).
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Object priority;
        public byte[] extras;

        /**
         * The name is dropped here, unlike the Firebase transport builder, which keeps it in the
         * built context.
         */
        public Builder setBackendName(String name) {
            return this;
        }

        public TransportContext build() {
            return new TransportContext();
        }
    }
}
