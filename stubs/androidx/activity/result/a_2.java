// Stand-in for the app's merged Parcelable.Creator (obfuscated androidx.activity.result.a_2, one kind per
// parcel class). The parcels using it (ads.AppEventParcel kind 10, ads.FlagBinderParcel kind 9) are never
// read back from a Parcel by the app.
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("parcel kind " + this.kind + " is not read back");
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
