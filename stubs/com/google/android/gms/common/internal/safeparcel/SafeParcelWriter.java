// Stand-in for Play services SafeParcelWriter. beginObject and finishObject (as the location
// StatusResult calls them) write no header, since its creator reads the Status at once.
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    /**
     * Only the id is written and the field writers put bare values, whereas Play services gives
     * each field an id-and-size header that is filled in later.
     */
    public static int beginObjectHeader(Parcel out, int id) { out.writeInt(id); return out.dataPosition(); }
    public static void writeBoolean(Parcel out, int id, boolean value) { out.writeInt(value ? 1 : 0); }
    public static void writeIBinder(Parcel out, int id, IBinder value) { out.writeStrongBinder(value); }
    public static void finishObjectHeader(Parcel out, int pos) {}

    public static int beginObject(Parcel parcel, int header) {
        return parcel.dataPosition();
    }

    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags) {
        parcel.writeParcelable(value, flags);
    }

    public static void finishObject(Parcel parcel, int headerPosition) {
    }
}
