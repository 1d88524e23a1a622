/*
 * Carries an enabled flag and an untyped binder in SafeParcel format, storing and writing the
 * binder as is, with no interface lookup.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable holding a flag and a raw binder. */
public final class FlagBinderParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new AdsParcelCreator(9);

    public final boolean enabled;

    public final IBinder binder;

    public FlagBinderParcel(boolean enabled,
                            IBinder binder){
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position is handed to finishObjectHeader so that the header can be
        // completed once fields 1 and 2 are written.
        int pos = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeBoolean(out, 1, enabled);
        SafeParcelWriter.writeIBinder(out, 2, binder);
        SafeParcelWriter.finishObjectHeader(out, pos);
    }
}
