// Stands in for the Play services safe-parcel creators (kind 20: StatusResult).
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.location.fused.StatusResult;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * The kind is ignored; every creator here reads a StatusResult.
     */
    public ParcelableCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new StatusResult((Status) parcel.readParcelable(Status.class.getClassLoader()));
    }

    @Override
    public Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
