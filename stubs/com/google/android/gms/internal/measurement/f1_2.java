// Stands in for the Firebase Analytics measurement client (zzef): runs each queued event
// runnable at once.
package com.google.android.gms.internal.measurement;

public final class f1_2 {
    public final void b(z0_2 task) {
        task.run();
    }
}
