// Stand-in for Play services DeferredLifecycleHelper pending operation.
package api;

public interface PendingListener {
    void onReady();
}
