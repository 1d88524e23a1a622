// Stands in for Firebase's Deferred.DeferredHandler.
package deferred;

public interface Listener {
    void onRegistered(Publisher publisher);
}
