/*
 * Runs one deferred step on a ready GoogleMap for a MapConnector, queued through runWhenReady from
 * onPause, setSatellite and onResume. Pause and resume each send one int through transaction 22
 * when location permission is held. The resume step also places the start camera the first time a
 * map is ready, then marks the connector initialized. It picks that camera from saved arguments, a
 * geocoded name, stored preferences or a default region. After that it hands the visible bounds to
 * each event listener. The default case undoes the adapter and click listener set by MapCallback.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.maps.model.CameraPosition;

import app.firebase.DelegatingHandler;
import app.places.ui.BaseBinder;
import app.places.ui.PlacesMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import geo.LatLngBounds2;
import maputil.CameraUtils;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.internal.maps.ParcelUtils;
import com.google.android.gms.maps.GoogleMap;

/**
 * Deferred map step chosen by kind: 0 on pause, 1 to push the map type, 2 on resume. Any other
 * value clears the info-window adapter and click listener.
 */
public final class MapInitAction implements OnMapReadyCallback {
  public final int kind;
  public final MapConnector connector;

  public MapInitAction(MapConnector connector, int kind) {
    this.kind = kind;
    this.connector = connector;
  }

  @Override
  public final void onMapReady(GoogleMap map) {
    switch (kind) {
      case 0:
        // Sends 0 here and 1 on resume, and only while location permission is held; without it the
        // call is skipped.
        if (CameraUtils.hasLocationPermission(connector.context)) {
          try {
            BaseProxy proxy = map.proxy;
            Parcel parcel = proxy.obtainAndWriteInterfaceToken();
            parcel.writeInt(0);
            proxy.transactAndReadExceptionReturnVoid(parcel, 22);
          } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
          }
        }
        break;
      case 1:
        // The type is read when the action runs, so the latest setSatellite value is what reaches
        // the map.
        int type = connector.mapType;
        try {
          BaseProxy proxy = map.proxy;
          Parcel parcel = proxy.obtainAndWriteInterfaceToken();
          parcel.writeInt(type);
          proxy.transactAndReadExceptionReturnVoid(parcel, 16);
        } catch (RemoteException e) {
          throw new RuntimeRemoteException(e);
        }
        break;
      case 2:
        if (CameraUtils.hasLocationPermission(connector.context)) {
          try {
            BaseProxy proxy = map.proxy;
            Parcel parcel = proxy.obtainAndWriteInterfaceToken();
            parcel.writeInt(1);
            proxy.transactAndReadExceptionReturnVoid(parcel, 22);
          } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
          }
        }
        // Runs for each resume until initialized is set at the end of this block.
        if (!connector.initialized) {
          MapController controller = (MapController) connector;
          // Requires the connector to be a MapController hosted by a PlacesMapFragment.
          PlacesMapFragment fragment = (PlacesMapFragment) controller.host;
          // Pending arguments win over the fragment's arguments (mArguments). The lookup order is camera position, then
          // coordinates at zoom 15, then a geocoded name at zoom 13.
          Bundle bundle = fragment.pendingArgs;
          if (bundle == null) {
            bundle = fragment.mArguments;
          }
          DelegatingHandler update = null;
          if (bundle != null) {
            CameraPosition pos = bundle.getParcelable("com.elneto.places.camera_position");
            if (pos != null) {
              update = CameraUpdateFactory.newCameraPosition(pos);
            } else {
              // Double.MAX_VALUE marks a missing key, and both coordinates must be present.
              // Latitude 52.1 with no longitude falls through to the location name.
              double latitude = bundle.getDouble("com.elneto.places.latitude", Double.MAX_VALUE);
              double longitude = bundle.getDouble("com.elneto.places.longitude", Double.MAX_VALUE);
              if (latitude != Double.MAX_VALUE && longitude != Double.MAX_VALUE) {
                update = CameraUpdateFactory.newLatLngZoom(new com.google.android.gms.maps.model.LatLng(latitude, longitude), 15);
              } else {
                String locationName = bundle.getString("com.elneto.places.location_name");
                if (locationName != null) {
                  try {
                    // An IOException from geocoding is swallowed, leaving update null so the
                    // stored and default fallbacks below run.
                    com.google.android.gms.maps.model.LatLng latLng = controller.geocode(locationName);
                    if (latLng != null) {
                      update = CameraUpdateFactory.newLatLngZoom(latLng, 13);
                    }
                  } catch (java.io.IOException ignored) { }
                }
              }
            }
          }
          if (update == null) {
            // No argument gave a position, so CenterOnLocationAction kind 2 is posted to the
            // connector and the stored preferences are tried.
            connector.postAction(new CenterOnLocationAction(2, connector));

            android.content.SharedPreferences prefs = controller.host.getPrefs();
            // Float.MIN_VALUE marks a missing value, and longitude is only read when latitude
            // exists. Zoom, tilt and bearing default to 7, 0 and 0.
            float latitude = prefs.getFloat("position_latitude", Float.MIN_VALUE);
            float longitude;
            CameraPosition savedPosition;
            if (latitude != Float.MIN_VALUE && (longitude = prefs.getFloat("position_longitude", Float.MIN_VALUE)) != Float.MIN_VALUE) {
              float zoom = prefs.getFloat("position_zoom", 7.0F);
              float tilt = prefs.getFloat("position_tilt", 0.0F);
              float bearing = prefs.getFloat("position_bearing", 0.0F);
              com.google.android.gms.maps.model.LatLng target = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
              savedPosition = new CameraPosition(target, zoom, tilt, bearing);
            } else {
              savedPosition = null;
            }

            // A stored position is only reused when it lies inside the default region.
            if (savedPosition != null) {
              com.google.android.gms.maps.model.LatLng target = savedPosition.target;
              boolean inBounds;
              // Bounds are inclusive, latitude 50.75 to 53.6 and longitude 3.35 to 7.3. A stored
              // 52.0, 4.9 is kept, while 45.0, 10.0 is dropped.
              if (target.latitude < 50.75 || 53.6 < target.latitude) inBounds = false;
              else if (!(3.35 <= target.longitude && target.longitude <= 7.3)) inBounds = false;
              else inBounds = true;

              if (!inBounds) savedPosition = null;
            }

            if (savedPosition != null) {
              update = CameraUpdateFactory.newCameraPosition(savedPosition);
            } else {
              Context ctx = connector.context;

              // The bounds, the screen width and height in pixels, and 0 are sent to factory
              // transaction 11, whose reply becomes the update.
              android.util.DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
              int width = metrics.widthPixels;
              int height = metrics.heightPixels;

              com.google.android.gms.maps.model.LatLng southwest = new com.google.android.gms.maps.model.LatLng(50.75, 3.35);
              com.google.android.gms.maps.model.LatLng northeast = new com.google.android.gms.maps.model.LatLng(53.6, 7.3);
              com.google.android.gms.maps.model.LatLngBounds bounds = new com.google.android.gms.maps.model.LatLngBounds(southwest, northeast);
              try {
                BaseProxy factory = CameraUpdateFactory.factory;
                Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                Parcel data = factory.obtainAndWriteInterfaceToken();
                ParcelUtils.writeParcelable(data, bounds);
                data.writeInt(width);
                data.writeInt(height);
                data.writeInt(0);
                Parcel reply = factory.transactAndReadException(data, 11);
                IObjectWrapper handle = ObjectWrapper.asInterface(reply.readStrongBinder());
                reply.recycle();
                update = new DelegatingHandler(handle);
              } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
              }
            }
          }
          // initialized is set only after this, so later moveCamera calls take the remote call
          // path instead of GoogleMap.moveCamera.
          map.moveCamera(update);
          connector.initialized = true;
        }
        // Runs on every resume, initialized or not. Every listener must be a BaseBinder for the
        // cast below.
        LatLngBounds2 visible = CameraUtils.visibleBounds(map);
        for (MapEventListener listener : connector.listeners) {
          ((BaseBinder) listener).onBoundsChanged(visible);
        }
        break;
      default:
        // Undoes the info-window adapter and click listener installed by the last case of
        // MapCallback.
        map.setInfoWindowAdapter(null);
        map.setOnInfoWindowClickListener(null);
        break;
    }
  }
}
