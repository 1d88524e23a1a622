// Stands in for Firebase's Deferred (a component that may arrive later) and its DeferredHandler.
package com.google.firebase.inject;

public interface Deferred {
    void whenAvailable(DeferredHandler handler);

    interface DeferredHandler {
        void handle(Provider provider);
    }
}
