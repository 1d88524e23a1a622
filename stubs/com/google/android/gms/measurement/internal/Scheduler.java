// Stand-in for the Firebase analytics worker thread check.
package com.google.android.gms.measurement.internal;

public class Scheduler {
    public void checkOnThread() {
    }
}
