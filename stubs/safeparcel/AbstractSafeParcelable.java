// Stand-in for Play services AbstractSafeParcelable.
package safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    public int describeContents() { return 0; }
}
