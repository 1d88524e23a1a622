package app.map;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.p_2;

import com.google.android.gms.internal.ads.da;

import map.listeners.GoogleMapProxy;
import mapview.MapAction;
import wrapper.MapWrapper;

/**
 * Sets map padding. This constructor always leaves left, top and right at 0.
 */
public final class PaddingAction implements MapAction {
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
  public final void run(MapWrapper wrapper) {
    int left = this.left;
    int top = this.top;
    int right = this.right;
    int bottom = this.bottom;
    try {
      da proxy = (GoogleMapProxy) wrapper.proxy;
      Parcel parcel = proxy.k0();
      // The values are written in left, top, right, bottom order.
      parcel.writeInt(left);
      parcel.writeInt(top);
      parcel.writeInt(right);
      parcel.writeInt(bottom);
      proxy.L3(parcel, 39);
    } catch (RemoteException e) {
      throw new p_2(e);
    }
  }
}
