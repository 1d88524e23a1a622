// Stand-in for the Firebase transport SynchronizationGuard (its critical section).
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
