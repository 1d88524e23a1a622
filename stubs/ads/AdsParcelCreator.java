// Stand-in for the app's merged Parcelable.Creator of its two ads parcels (one kind per parcel
// class: AppEventParcel kind 10, FlagBinderParcel kind 9). They are never read back from a Parcel
// by the app.
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsParcelCreator implements Parcelable.Creator {
    public final int kind;

    public AdsParcelCreator(int kind) {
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
