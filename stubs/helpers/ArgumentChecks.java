// Stand-in for Play services SafeParcelWriter.
package helpers;

import android.os.IBinder;
import android.os.Parcel;

public final class ArgumentChecks {
    public static int beginObjectHeader(Parcel out, int id) { out.writeInt(id); return out.dataPosition(); }
    public static void writeBoolean(Parcel out, int id, boolean value) { out.writeInt(value ? 1 : 0); }
    public static void writeBinder(Parcel out, int id, IBinder value) { out.writeStrongBinder(value); }
    public static void finishObjectHeader(Parcel out, int pos) {}
}
