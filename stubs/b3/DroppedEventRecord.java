// Stand-in for the Firebase transport dropped-event count.
package b3;

import z2.DropReason;

public class DroppedEventRecord {
    public DroppedEventRecord(long count, String logSource, DropReason reason) {
    }
}
