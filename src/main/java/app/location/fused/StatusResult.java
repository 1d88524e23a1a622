/*
 * Parcelable holder for a single Status, written in the safe-parcel format and read back through
 * CREATOR.
 */
package app.location.fused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new app.parcel.ParcelableCreator(20);
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The status goes in as field 1 inside an object header; finishObject needs the header
        // position that beginObject returned.
        int headerPosition = SafeParcelWriter.beginObject(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, flags);
        SafeParcelWriter.finishObject(parcel, headerPosition);
    }
}
