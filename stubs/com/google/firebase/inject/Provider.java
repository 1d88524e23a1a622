// Stands in for Firebase's Provider (what a DeferredHandler is handed).
package com.google.firebase.inject;

public interface Provider {
}
