// Stand-in for the Firebase transport dropped-event count.
package b3;

import z2.DropReason;

public class DroppedEventRecord {
    public final long count;
    public final String logSource;
    public final DropReason reason;

    public DroppedEventRecord(long count, String logSource, DropReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
