package app.map;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.measurement.OpeningHours;

import app.details.ItemBinder;
import app.firebase.DelegatingHandler;
import com.google.android.gms.maps.CameraUpdateFactory;
import geo.LatLng2;
import map.listeners.GoogleMapProxy;
import maputil.CameraUtils;
import com.google.android.gms.maps.CameraIdleDelegate;
import com.google.android.gms.maps.CameraMoveCanceledDelegate;
import com.google.android.gms.maps.CameraMoveDelegate;
import com.google.android.gms.maps.CameraMoveStartedDelegate;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapLoadedDelegate;
import com.google.android.gms.maps.MarkerClickDelegate;
import com.google.android.gms.internal.maps.ParcelUtils;
import com.google.android.gms.maps.GoogleMap;

/**
 * Action run on the ready map. Kind 0 moves the camera, 1 wraps a queued action, 2 zooms in on a
 * point, and others install the info-window adapter and click listener.
 */
public final class MapCallback implements OnMapReadyCallback  {
  public final int kind;
  public final MapConnector connector;
  public final Object payload;

  public MapCallback(MapConnector connector, Object payload, int kind) {
    this.kind = kind;
    this.connector = connector;
    this.payload = payload;
  }

  @Override
  public final void onMapReady(GoogleMap wrapper) {
    switch (kind) {
      case 0:
        connector.moveCamera(wrapper, (DelegatingHandler) payload);
        break;
      case 1:
        {
          OnMapReadyCallback action = (OnMapReadyCallback) payload;
          // Pairs with the increment in runWhenReady. It happens before the action runs, so
          // pendingCount can read zero while the action is still running.
          connector.pendingCount.decrementAndGet();
          // The first action on the map registers all listeners once.
          if (!connector.started) {
            connector.started = true;
            try {
              BaseProxy proxy = (GoogleMapProxy) wrapper.proxy;
              proxy.transactAndReadExceptionReturnVoid(proxy.obtainAndWriteInterfaceToken(), 14);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }
            MapController controller = (MapController) connector;
            // With mapType still 0, the map's own value is read back into the controller. Any
            // other value is pushed to the map instead.
            if (controller.mapType == 0) {
              try {
                BaseProxy proxy2 = (GoogleMapProxy) wrapper.proxy;
                Parcel b = proxy2.transactAndReadException(proxy2.obtainAndWriteInterfaceToken(), 15);
                int mt = b.readInt();
                b.recycle();
                controller.mapType = mt;
              } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
              }
            } else {
              try {
                BaseProxy proxy = (GoogleMapProxy) wrapper.proxy;
                Parcel b = proxy.obtainAndWriteInterfaceToken();
                b.writeInt(controller.mapType);
                proxy.transactAndReadExceptionReturnVoid(b, 16);
              } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
              }
            }

            // Each listener gets its own holder of the controller. The move and idle listeners
            // also hold this wrapper.
            MapRef ref = new MapRef(controller);
            try {
              GoogleMapProxy proxy3 = (GoogleMapProxy) wrapper.proxy;
              MapLoadedDelegate del = new MapLoadedDelegate(ref);
              Parcel b = proxy3.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(b, del);
              proxy3.transactAndReadExceptionReturnVoid(b, 42);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            MapRef ref1 = new MapRef(controller);
            try {
              GoogleMapProxy proxy = (GoogleMapProxy) wrapper.proxy;
              CameraMoveStartedDelegate del  = new CameraMoveStartedDelegate(ref1);
              Parcel b = proxy.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(b, del);
              proxy.transactAndReadExceptionReturnVoid(b, 96);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            MapSession session = new MapSession(controller, wrapper);
            try {
              GoogleMapProxy proxy4 = (GoogleMapProxy) wrapper.proxy;
              CameraMoveDelegate del = new CameraMoveDelegate(session);
              Parcel b = proxy4.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(b, del);
              proxy4.transactAndReadExceptionReturnVoid(b, 97);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            MapSession session1 = new MapSession(controller, wrapper);
            try {
              GoogleMapProxy proxy2 = (GoogleMapProxy) wrapper.proxy;
              CameraIdleDelegate del = new CameraIdleDelegate(session1);
              Parcel b = proxy2.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(b, del);
              proxy2.transactAndReadExceptionReturnVoid(b, 99);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            MapRef ref2 = new MapRef(controller);
            try {
              GoogleMapProxy proxy5 = (GoogleMapProxy) wrapper.proxy;
              CameraMoveCanceledDelegate del = new CameraMoveCanceledDelegate(ref2);
              Parcel b = proxy5.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(b, del);
              proxy5.transactAndReadExceptionReturnVoid(b, 98);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            // Both icon factories are bound to this wrapper and set before the marker click
            // listener is registered.
            controller.stationMarkers = new MarkerIconFactory(controller, wrapper, 0);
            controller.groupMarkers = new MarkerIconFactory(controller, wrapper, 1);
            try {
              GoogleMapProxy proxy6 = (GoogleMapProxy) wrapper.proxy;
              MarkerClickDelegate del = new MarkerClickDelegate(controller);
              Parcel b = proxy6.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(b, del);
              proxy6.transactAndReadExceptionReturnVoid(b, 30);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

          }
          // The queued action runs after the first-time setup, so it finds the listeners and map
          // type already in place.
          action.onMapReady(wrapper);
        }
        break;
      case 2:
        LatLng2 loc = (LatLng2) payload;
        connector.getClass();
        // One zoom level in from the current camera; for example, zoom 12 gives 13.
        float z = wrapper.getCameraPosition().zoom + 1;
        connector.moveCamera(wrapper, CameraUpdateFactory.newLatLngZoom(CameraUtils.toLatLng(loc), z));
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
