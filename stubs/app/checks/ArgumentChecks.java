// Stands in for Play services' SafeParcelWriter (the members StatusResult calls).
package app.checks;

import android.os.Parcel;
import android.os.Parcelable;

public final class ArgumentChecks {
    public static int beginObject(Parcel parcel, int header) {
        return parcel.dataPosition();
    }

    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags) {
        parcel.writeParcelable(value, flags);
    }

    public static void finishObject(Parcel parcel, int headerPosition) {
    }
}
