// Stand-in for a Play services request parcel.
package client;

import android.os.Parcelable;

public interface ParcelRequest extends Parcelable {}
