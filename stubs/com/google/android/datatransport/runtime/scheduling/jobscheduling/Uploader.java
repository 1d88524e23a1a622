// Stand-in for the Firebase transport uploader (its event and client-health metrics stores).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public Object eventStore;
    public Object clientHealthMetricsStore;
}
