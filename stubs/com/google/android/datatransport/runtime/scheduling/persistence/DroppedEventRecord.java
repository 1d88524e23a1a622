// Stand-in for the Firebase transport dropped-event count of a log source.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class DroppedEventRecord {
    public DroppedEventRecord(long count, String logSource, LogEventDropped.Reason reason) {
    }
}
