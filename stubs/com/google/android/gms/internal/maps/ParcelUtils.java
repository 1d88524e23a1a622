// Stand-in for the Play services parcel helpers (zzc.zze/zzf: parcelable with presence flag, strong
// interface, end-of-data check).
package com.google.android.gms.internal.maps;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static void writeParcelable(Parcel p, Parcelable value) {
        if (value == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            value.writeToParcel(p, 0);
        }
    }

    public static void writeStrongInterface(Parcel p, IInterface value) {
        p.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** The end-of-data check; every parcel here comes from this process, so nothing is checked. */
    public static void enforceNoDataAvail(Parcel p) {
    }
}
