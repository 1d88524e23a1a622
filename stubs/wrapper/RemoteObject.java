// Stand-in for com.google.android.gms.maps.model.internal.IMarkerDelegate.
package wrapper;

import android.os.IInterface;

public interface RemoteObject extends IInterface {
}
