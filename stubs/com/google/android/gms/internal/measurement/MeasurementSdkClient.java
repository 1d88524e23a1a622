// Stands in for the Firebase Analytics measurement client (zzef): runs each queued event
// runnable at once.
package com.google.android.gms.internal.measurement;

public final class MeasurementSdkClient {
    public final void execute(LogEventTask task) {
        task.run();
    }
}
