/*
 * Converts LatLng2 to the Maps LatLng and checks the fine location permission. It also reads the
 * map's visible region through a raw binder transaction on the projection proxy and turns it into
 * a LatLngBounds2.
 */
package maputil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import androidx.core.content.ContextCompat;
import geo.LatLng2;
import geo.LatLngBounds2;
import map.listeners.ProjectionProxy;
import com.google.android.gms.maps.GoogleMap;

/**
 * Conversions between the app's positions and the map's, and the map's visible area.
 */
public final class CameraUtils {
    public static LatLng toLatLng(LatLng2 location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /** Whether the my-location layer may be shown: the fine location permission is granted. */
    public static boolean hasLocationPermission(Context context) {
        // Only the fine permission is checked, so a coarse grant alone gives false.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /** The visible region (IProjectionDelegate code 3) as south, west, north, east. */
    public static LatLngBounds2 visibleBounds(GoogleMap map) {
        try {
            ProjectionProxy projection = map.getProjection();
            // The reply begins with an int flag that tells whether a region follows.
            Parcel reply = projection.transactAndReadException(projection.obtainAndWriteInterfaceToken(), 3);
            // A zero flag leaves bounds null; otherwise the parcel's creator reads the region.
            LatLngBounds bounds = reply.readInt() == 0 ? null : LatLngBounds.CREATOR.createFromParcel(reply);
            // The parcel is recycled once the bounds are read and before they are converted.
            reply.recycle();
            // The argument order is south, west, north, east, taken from the southwest and
            // northeast corners.
            return new LatLngBounds2(bounds.southwest.latitude, bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude);
        } catch (RemoteException e) {
            // Binder failures are rethrown unchecked, so callers need not declare RemoteException.
            throw new RuntimeRemoteException(e);
        }
    }
}
