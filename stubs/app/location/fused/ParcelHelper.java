// Stands in for Play services' parcel reading helper (zzc) the fused callback uses.
package app.location.fused;

import android.os.Parcel;

public final class ParcelHelper {
    /** Fails when the parcel holds more than the call read. */
    public static void finishRead(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new IllegalStateException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }
}
