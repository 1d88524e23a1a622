package app.map;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.p_2;

import com.google.android.gms.internal.ads.da;
import com.google.android.gms.internal.measurement.OpeningHours;

import app.details.ItemBinder;
import app.firebase.DelegatingHandler;
import camera.Navigation;
import geo.LatLng2;
import map.listeners.GoogleMapProxy;
import maputil.CameraUtils;
import delegates.CameraIdleDelegate;
import delegates.CameraMoveCanceledDelegate;
import delegates.CameraMoveDelegate;
import delegates.CameraMoveStartedDelegate;
import mapview.MapAction;
import delegates.MapLoadedDelegate;
import delegates.MarkerClickDelegate;
import wrapper.ParcelUtils;
import wrapper.MapWrapper;

/**
 * Action run on the ready map. Kind 0 moves the camera, 1 wraps a queued action, 2 zooms in on a
 * point, and others install the info-window adapter and click listener.
 */
public final class MapCallback implements MapAction  {
  public final int kind;
  public final MapConnector connector;
  public final Object payload;

  public MapCallback(MapConnector connector, Object payload, int kind) {
    this.kind = kind;
    this.connector = connector;
    this.payload = payload;
  }

  @Override
  public final void run(MapWrapper wrapper) {
    switch (kind) {
      case 0:
        connector.moveCamera(wrapper, (DelegatingHandler) payload);
        break;
      case 1:
        {
          MapAction action = (MapAction) payload;
          // Pairs with the increment in runWhenReady. It happens before the action runs, so
          // pendingCount can read zero while the action is still running.
          connector.pendingCount.decrementAndGet();
          // The first action on the map registers all listeners once.
          if (!connector.started) {
            connector.started = true;
            try {
              da proxy = (GoogleMapProxy) wrapper.proxy;
              proxy.L3(proxy.k0(), 14);
            } catch (RemoteException e) {
              throw new p_2(e);
            }
            MapController controller = (MapController) connector;
            // With mapType still 0, the map's own value is read back into the controller. Any
            // other value is pushed to the map instead.
            if (controller.mapType == 0) {
              try {
                da proxy2 = (GoogleMapProxy) wrapper.proxy;
                Parcel b = proxy2.h0(proxy2.k0(), 15);
                int mt = b.readInt();
                b.recycle();
                controller.mapType = mt;
              } catch (RemoteException e) {
                throw new p_2(e);
              }
            } else {
              try {
                da proxy = (GoogleMapProxy) wrapper.proxy;
                Parcel b = proxy.k0();
                b.writeInt(controller.mapType);
                proxy.L3(b, 16);
              } catch (RemoteException e) {
                throw new p_2(e);
              }
            }

            // Each listener gets its own holder of the controller. The move and idle listeners
            // also hold this wrapper.
            MapRef ref = new MapRef(controller);
            try {
              GoogleMapProxy proxy3 = (GoogleMapProxy) wrapper.proxy;
              MapLoadedDelegate del = new MapLoadedDelegate(ref);
              Parcel b = proxy3.k0();
              ParcelUtils.writeStrongInterface(b, del);
              proxy3.L3(b, 42);
            } catch (RemoteException e) {
              throw new p_2(e);
            }

            MapRef ref1 = new MapRef(controller);
            try {
              GoogleMapProxy proxy = (GoogleMapProxy) wrapper.proxy;
              CameraMoveStartedDelegate del  = new CameraMoveStartedDelegate(ref1);
              Parcel b = proxy.k0();
              ParcelUtils.writeStrongInterface(b, del);
              proxy.L3(b, 96);
            } catch (RemoteException e) {
              throw new p_2(e);
            }

            MapSession session = new MapSession(controller, wrapper);
            try {
              GoogleMapProxy proxy4 = (GoogleMapProxy) wrapper.proxy;
              CameraMoveDelegate del = new CameraMoveDelegate(session);
              Parcel b = proxy4.k0();
              ParcelUtils.writeStrongInterface(b, del);
              proxy4.L3(b, 97);
            } catch (RemoteException e) {
              throw new p_2(e);
            }

            MapSession session1 = new MapSession(controller, wrapper);
            try {
              GoogleMapProxy proxy2 = (GoogleMapProxy) wrapper.proxy;
              CameraIdleDelegate del = new CameraIdleDelegate(session1);
              Parcel b = proxy2.k0();
              ParcelUtils.writeStrongInterface(b, del);
              proxy2.L3(b, 99);
            } catch (RemoteException e) {
              throw new p_2(e);
            }

            MapRef ref2 = new MapRef(controller);
            try {
              GoogleMapProxy proxy5 = (GoogleMapProxy) wrapper.proxy;
              CameraMoveCanceledDelegate del = new CameraMoveCanceledDelegate(ref2);
              Parcel b = proxy5.k0();
              ParcelUtils.writeStrongInterface(b, del);
              proxy5.L3(b, 98);
            } catch (RemoteException e) {
              throw new p_2(e);
            }

            // Both icon factories are bound to this wrapper and set before the marker click
            // listener is registered.
            controller.leftIconFactory = new MarkerIconFactory(controller, wrapper, 0);
            controller.rightIconFactory = new MarkerIconFactory(controller, wrapper, 1);
            try {
              GoogleMapProxy proxy6 = (GoogleMapProxy) wrapper.proxy;
              MarkerClickDelegate del = new MarkerClickDelegate(controller);
              Parcel b = proxy6.k0();
              ParcelUtils.writeStrongInterface(b, del);
              proxy6.L3(b, 30);
            } catch (RemoteException e) {
              throw new p_2(e);
            }

          }
          // The queued action runs after the first-time setup, so it finds the listeners and map
          // type already in place.
          action.run(wrapper);
        }
        break;
      case 2:
        LatLng2 loc = (LatLng2) payload;
        connector.getClass();
        // One zoom level in from the current camera; for example, zoom 12 gives 13.
        float z = wrapper.getCameraPosition().t + 1;
        connector.moveCamera(wrapper, Navigation.newLatLngZoom(CameraUtils.toLatLng(loc), z));
        break;
      default:
        MapController controller = (MapController) connector;
        ItemBinder binder = (ItemBinder) payload;
        controller.getClass();
        // The info-window adapter and click listener are replaced as a pair. The default case of
        // MapInitAction clears both.
        wrapper.setInfoWindowAdapter(new OpeningHours(controller, binder, 12));
        wrapper.setOnInfoWindowClickListener(new CallbackTask(controller, 0, binder));
        break;
    }
  }
}
