/*
 * Runs one deferred step on a ready GoogleMap, chosen by kind, with the payload cast to the type
 * that kind needs. MapConnector.runWhenReady wraps every queued action in a kind 1 instance. On
 * its first run for a connector, that instance syncs the map type and registers the load, camera
 * and marker click listeners, then runs the wrapped action. Kinds 0 and 2 hand a camera update to
 * MapConnector.moveCamera. The last case installs the info-window adapter and its click listener
 * for a binder. A payload of the wrong type for its kind fails with ClassCastException.
 */
package app.map;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import app.places.OpeningHours;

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
  /**
   * Typed by kind: a DelegatingHandler for 0, an OnMapReadyCallback for 1, a LatLng2 for 2 and an
   * ItemBinder for any other value.
   */
  public final Object payload;

  public MapCallback(MapConnector connector, Object payload, int kind) {
    this.kind = kind;
    this.connector = connector;
    this.payload = payload;
  }

  @Override
  public final void onMapReady(GoogleMap map) {
    switch (kind) {
      case 0:
        // moveCamera picks the plain GoogleMap call or the remote call with a completion callback
        // depending on connector.initialized.
        connector.moveCamera(map, (DelegatingHandler) payload);
        break;
      case 1:
        {
          OnMapReadyCallback action = (OnMapReadyCallback) payload;
          // Balances the increment runWhenReady made for this wrapper, so pendingCount only
          // returns to zero once every queued wrapper has reached this point.
          connector.pendingCount.decrementAndGet();
          // The first action on the map registers all listeners once.
          if (!connector.started) {
            // The flag is set before any remote call, so this block runs at most once per
            // connector however many actions follow.
            connector.started = true;
            try {
              BaseProxy proxy = map.proxy;
              // A parameterless call on the map, made once before the map type is synced.
              proxy.transactAndReadExceptionReturnVoid(proxy.obtainAndWriteInterfaceToken(), 14);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }
            MapController controller = (MapController) connector;
            // While mapType is still 0, the map's current type is read back through transaction 15
            // and stored. Otherwise the chosen type, such as 4 after setSatellite(true), is
            // written with transaction 16, the same call that MapInitAction kind 1 makes.
            if (controller.mapType == 0) {
              try {
                BaseProxy proxy = map.proxy;
                Parcel reply = proxy.transactAndReadException(proxy.obtainAndWriteInterfaceToken(), 15);
                int mapType = reply.readInt();
                reply.recycle();
                controller.mapType = mapType;
              } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
              }
            } else {
              try {
                BaseProxy proxy = map.proxy;
                Parcel data = proxy.obtainAndWriteInterfaceToken();
                data.writeInt(controller.mapType);
                proxy.transactAndReadExceptionReturnVoid(data, 16);
              } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
              }
            }

            // Each listener gets its own holder of the controller. The move and idle listeners
            // also hold this map.
            MapRef loadedRef = new MapRef(controller);
            // Each registration writes one listener binder into a fresh parcel and sends it with
            // its own transaction code. A RemoteException from any of them is rethrown unchecked
            // and stops the remaining registrations and the wrapped action.
            try {
              GoogleMapProxy proxy = map.proxy;
              MapLoadedDelegate listener = new MapLoadedDelegate(loadedRef);
              Parcel data = proxy.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(data, listener);
              proxy.transactAndReadExceptionReturnVoid(data, 42);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            MapRef moveStartedRef = new MapRef(controller);
            try {
              GoogleMapProxy proxy = map.proxy;
              CameraMoveStartedDelegate listener = new CameraMoveStartedDelegate(moveStartedRef);
              Parcel data = proxy.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(data, listener);
              proxy.transactAndReadExceptionReturnVoid(data, 96);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            MapSession moveSession = new MapSession(controller, map);
            try {
              GoogleMapProxy proxy = map.proxy;
              CameraMoveDelegate listener = new CameraMoveDelegate(moveSession);
              Parcel data = proxy.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(data, listener);
              proxy.transactAndReadExceptionReturnVoid(data, 97);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            MapSession idleSession = new MapSession(controller, map);
            try {
              GoogleMapProxy proxy = map.proxy;
              CameraIdleDelegate listener = new CameraIdleDelegate(idleSession);
              Parcel data = proxy.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(data, listener);
              proxy.transactAndReadExceptionReturnVoid(data, 99);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            MapRef moveCanceledRef = new MapRef(controller);
            try {
              GoogleMapProxy proxy = map.proxy;
              CameraMoveCanceledDelegate listener = new CameraMoveCanceledDelegate(moveCanceledRef);
              Parcel data = proxy.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(data, listener);
              proxy.transactAndReadExceptionReturnVoid(data, 98);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

            // Both icon factories are bound to this map and set before the marker click
            // listener is registered.
            controller.stationMarkers = new MarkerIconFactory(controller, map, 0);
            controller.groupMarkers = new MarkerIconFactory(controller, map, 1);
            try {
              GoogleMapProxy proxy = map.proxy;
              // The marker listener takes the controller itself rather than a MapRef or MapSession
              // holder.
              MarkerClickDelegate listener = new MarkerClickDelegate(controller);
              Parcel data = proxy.obtainAndWriteInterfaceToken();
              ParcelUtils.writeStrongInterface(data, listener);
              proxy.transactAndReadExceptionReturnVoid(data, 30);
            } catch (RemoteException e) {
              throw new RuntimeRemoteException(e);
            }

          }
          // The wrapped action always runs after the one-time setup, so on the first run the
          // listeners and icon factories are already in place.
          action.onMapReady(map);
        }
        break;
      case 2:
        LatLng2 target = (LatLng2) payload;
        // One step closer than the current zoom, centred on the payload's point: a camera at zoom
        // 11.5 moves to 12.5.
        float zoom = map.getCameraPosition().zoom + 1;
        connector.moveCamera(map, CameraUpdateFactory.newLatLngZoom(CameraUtils.toLatLng(target), zoom));
        break;
      default:
        // Requires the connector to be a MapController and the payload to be an ItemBinder.
        MapController controller = (MapController) connector;
        ItemBinder binder = (ItemBinder) payload;
        // The info-window adapter and click listener are replaced as a pair. The default case of
        // MapInitAction clears both.
        map.setInfoWindowAdapter(new OpeningHours(controller, binder, 12));
        // The click listener gets the same controller and binder as the adapter.
        map.setOnInfoWindowClickListener(new CallbackTask(controller, 0, binder));
        break;
    }
  }
}
