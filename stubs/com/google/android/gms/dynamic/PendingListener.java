// Stand-in for Play services DeferredLifecycleHelper pending operation.
package com.google.android.gms.dynamic;

public interface PendingListener {
    void onReady();
}
