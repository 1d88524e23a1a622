/*
 * Sets map padding from a queued action. Only the bottom inset comes from the caller; left, top
 * and right are always 0.
 */
package app.map;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;

public final class PaddingAction implements OnMapReadyCallback {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public PaddingAction(int bottom) {
    this.left = 0;
    this.top = 0;
    this.right = 0;
    this.bottom = bottom;
  }

  @Override
  public final void onMapReady(GoogleMap map) {
    try {
      BaseProxy proxy = map.proxy;
      Parcel parcel = proxy.obtainAndWriteInterfaceToken();
      parcel.writeInt(left);
      parcel.writeInt(top);
      parcel.writeInt(right);
      parcel.writeInt(bottom);
      // The four ints go in left, top, right, bottom order through transaction 39 once the map is
      // ready.
      proxy.transactAndReadExceptionReturnVoid(parcel, 39);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
