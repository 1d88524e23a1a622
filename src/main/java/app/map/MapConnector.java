/*
 * Connects the app's map interface to a Google Maps MapView, forwarding lifecycle and state calls
 * to the view's delegate and queuing every map operation through runWhenReady. Queued actions are
 * MapCallback, MapInitAction or PaddingAction instances. runWhenReady counts them in pendingCount,
 * which isIdle combines with the loaded and moving flags. Camera updates are built through
 * CameraUpdateFactory's remote factory and applied by moveCamera. moveCamera's path depends on
 * initialized, which MapInitAction kind 2 sets once the start camera is placed. The initialized
 * flag and camera position are saved through the instance-state Bundle and SharedPreferences.
 */
package app.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.internal.ads.BaseProxy;
import app.places.OpeningHours;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.firebase.DelegatingHandler;
import app.places.ui.PlacesMapFragment;
import app.places.ui.SearchRegion;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.RestoreCallback;
import com.google.android.gms.dynamic.ResumeCallback;
import geo.LatLng2;
import geo.LatLngBounds2;
import geo.WeightedLatLng;
import map.listeners.GoogleMapProxy;
import maputil.CameraUtils;
import com.google.android.gms.maps.CancelableDelegate;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapDelegate;
import com.google.android.gms.maps.MapReadyDelegate;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.RemoteMapHandle;
import com.google.android.gms.internal.maps.ParcelUtils;
import com.google.android.gms.maps.GoogleMap;

public abstract class MapConnector extends BaseMapConnector {
  public final MapView mapView;
  /**
   * Holds 0 until setSatellite stores 4 or 1, or until the first queued action reads the map's
   * type into it. isSatellite treats 4 and 2 as satellite.
   */
  public int mapType;
  public final float defaultZoom;
  /**
   * Raised by moveCamera on the remote path; isIdle reports false while it is true.
   */
  public volatile boolean moving;
  /**
   * Number of actions given to runWhenReady whose MapCallback wrapper has not yet run; isIdle
   * needs it at zero.
   */
  public final AtomicInteger pendingCount;
  /**
   * False until MapInitAction kind 2 has placed the start camera. It is restored from the
   * instance-state Bundle and also gates the listener pause in onPause.
   */
  public boolean initialized;
  /**
   * Starts false in the constructor; isIdle needs it true.
   */
  public volatile boolean loaded;
  /**
   * Set by the first MapCallback kind 1 run so that listener registration happens once.
   */
  public boolean started;
  public CameraPosition cameraPosition;

  public MapConnector(MapView mapView) {
    super(mapView.getContext());
    this.pendingCount = new AtomicInteger(0);
    this.defaultZoom = 13;
    this.mapView = mapView;
    Context context = mapView.getContext();
    int status;
    // Initialization is serialized on MapsInitializer's class lock. A nonzero status is only
    // logged, so the connector is still built when Play services are unavailable.
    synchronized (MapsInitializer.class) {
      status = MapsInitializer.initialize(context);
    }
    if (status != 0) {
      Log.e("GMSMapConnector", "Google Play Services unavailable: " + status);
    }
    this.loaded = false;
  }

  @Override
  public final void saveState(SharedPreferences prefs) {
    CameraPosition pos = cameraPosition;

    // Nothing is written while no camera position has been recorded.
    if (pos != null) {
      MapController controller = (MapController) this;
      Bundle args = new Bundle();
      args.putParcelable("com.elneto.places.camera_position", pos);
      ((PlacesMapFragment) controller.host).pendingArgs = args;
      SharedPreferences.Editor editor = prefs.edit();
      editor.putFloat("position_bearing", pos.bearing);
      editor.putFloat("position_zoom", pos.zoom);
      editor.putFloat("position_tilt", pos.tilt);

      LatLng target = pos.target;
      // Coordinates are narrowed to float, keeping about seven significant digits, so 52.3702157
      // is stored as roughly 52.370216. MapInitAction reads them back with Float.MIN_VALUE as the
      // missing marker.
      editor.putFloat("position_latitude", (float) target.latitude);
      editor.putFloat("position_longitude", (float) target.longitude);
      editor.apply();
    }
  }

  @Override
  public final void moveCameraTo(LatLng2 location) {
    moveToLatLng(CameraUtils.toLatLng(location));
  }

  @Override
  public final void zoomToGroup(WeightedLatLng group) {
    // MapCallback kind 2 casts the group to LatLng2, so the group must be one.
    runWhenReady(new MapCallback(this, group, 2));
  }

  @Override
  public final boolean supportsMapTypes() {
    return true;
  }

  @Override
  public final void setSatellite(boolean satellite) {
    // isSatellite accepts 4, so after setSatellite(true) it reports true.
    mapType = satellite ? 4 : 1;
    // MapInitAction kind 1 reads mapType only when it runs, so if setSatellite is called twice
    // before the map is ready, the later value reaches the map.
    runWhenReady(new MapInitAction(this, 1));
  }

  @Override
  public final boolean isIdle() {
    // Idle means the map has loaded, no remote camera move is flagged, and no queued action is
    // left unrun.
    return loaded && !moving && pendingCount.get() == 0;
  }

  @Override
  public final int moveToLocation(String address) {
    // Returns 2 for null or empty input without geocoding, 3 when nothing matches, 5 when the
    // geocoder throws IOException, and 1 once the move is queued.
    if (address == null || address.length() == 0) {
      return 2;
    } else {
      try {
        LatLng latLng = geocode(address);
        if (latLng == null) {
          return 3;
        } else {
          // The move is only queued here, so a result of 1 does not mean the camera has already
          // moved.
          moveToLatLng(latLng);
          return 1;
        }
      } catch (IOException e) {
        Log.w("GMSMapConnector", "error encoding " + address, e);
        return 5;
      }
    }
  }

  @Override
  public final void setPadding(int bottom) {
    // Only the bottom inset can be set; PaddingAction sends zeros for the other three sides.
    runWhenReady(new PaddingAction(bottom));
  }

  @Override
  public final void saveInstanceState(Bundle outState) {
    MapDelegate delegate = mapView.delegate;
    RemoteMapHandle remote = delegate.handle;
    // With a live remote map the state goes through it; before the map exists, the delegate's
    // saved Bundle is copied instead.
    if (remote != null) {
      try {
        Bundle mapState = new Bundle();
        // outState is copied into a fresh Bundle and sent with transaction 7. When the reply's
        // leading int is nonzero, the reply is read into that Bundle, which is then copied back to
        // outState.
        CameraUpdateFactory.copyBundle(outState, mapState);
        BaseProxy proxy = remote.proxy;
        Parcel data = proxy.obtainAndWriteInterfaceToken();
        ParcelUtils.writeParcelable(data, mapState);
        Parcel reply = proxy.transactAndReadException(data, 7);
        if (reply.readInt() != 0) {
          mapState.readFromParcel(reply);
        }
        reply.recycle();
        CameraUpdateFactory.copyBundle(mapState, outState);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    } else {
      Bundle saved = delegate.savedBundle;
      if (saved != null) {
        outState.putAll(saved);
      }
    }
    // restoreInstanceState reads this key back, so a recreated map skips placing the start camera
    // again.
    outState.putBoolean("com.elneto.places.initialized", initialized);
  }

  @Override
  public final void onDestroy() {
    // Cleared before the destroy call is forwarded, remotely through transaction 5 or through the
    // delegate's lifecycle when no remote map exists.
    pendingUpdate = null;
    MapDelegate delegate = mapView.delegate;
    RemoteMapHandle remote = delegate.handle;
    if (remote != null) {
      try {
        BaseProxy proxy = remote.proxy;
        proxy.transactAndReadExceptionReturnVoid(proxy.obtainAndWriteInterfaceToken(), 5);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    } else {
      delegate.notifyLifecycle(1);
    }
  }

  @Override
  public final void onLowMemory() {
    MapDelegate delegate = mapView.delegate;
    RemoteMapHandle remote = delegate.handle;
    // Without a remote map there is nothing to forward, so the call is dropped.
    if (remote != null) {
      try {
        BaseProxy proxy = remote.proxy;
        proxy.transactAndReadExceptionReturnVoid(proxy.obtainAndWriteInterfaceToken(), 6);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    }
  }

  @Override
  public final void onPause() {
    // Listeners are paused and MapInitAction kind 0 is queued only after the start camera was
    // placed; the map itself is paused either way.
    if (initialized) {
      for (MapEventListener listener : listeners) {
        listener.pause();
      }
      runWhenReady(new MapInitAction(this, 0));
    }
    MapDelegate delegate = mapView.delegate;
    RemoteMapHandle remote = delegate.handle;
    if (remote != null) {
      try {
        BaseProxy proxy = remote.proxy;
        proxy.transactAndReadExceptionReturnVoid(proxy.obtainAndWriteInterfaceToken(), 4);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    } else {
      delegate.notifyLifecycle(5);
    }
  }

  @Override
  public final void onResume() {
    MapDelegate delegate = mapView.delegate;
    // The delegate is created with no saved state, then MapInitAction kind 2 is queued. It runs
    // once the map is ready and places the start camera if initialized is still false.
    delegate.create(null, new ResumeCallback(delegate));
    runWhenReady(new MapInitAction(this, 2));
  }

  @Override
  public final void zoomOut() {
    DelegatingHandler cameraUpdate;
    try {
      BaseProxy factory = CameraUpdateFactory.factory;
      // Throws if CameraUpdateFactory has no factory yet.
      Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
      // Transaction 2 takes no arguments and returns the update as a binder. The binder is wrapped
      // in a DelegatingHandler and queued as MapCallback kind 0.
      Parcel reply = factory.transactAndReadException(factory.obtainAndWriteInterfaceToken(), 2);
      IObjectWrapper handle = ObjectWrapper.asInterface(reply.readStrongBinder());
      reply.recycle();
      cameraUpdate = new DelegatingHandler(handle);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    runWhenReady(new MapCallback(this, cameraUpdate, 0));
  }

  @Override
  public final boolean isSatellite() {
    return mapType == 4 || mapType == 2;
  }

  @Override
  public final void restoreInstanceState(Bundle savedInstanceState) {
    MapDelegate delegate = mapView.delegate;
    // Map creation may touch the disk, so the thread policy is relaxed while it runs.
    StrictMode.ThreadPolicy prev = StrictMode.getThreadPolicy();
    StrictMode.setThreadPolicy(
        new StrictMode.ThreadPolicy.Builder(prev).permitAll().build());
    try {
      delegate.create(savedInstanceState, new RestoreCallback(delegate, savedInstanceState));
      // A null handle after create means no remote map was made, so the view shows the unavailable
      // message.
      if (delegate.handle == null) {
        MapDelegate.showGooglePlayUnavailableMessage(mapView);
      }
    } finally {
      // The previous policy is restored even if create throws.
      StrictMode.setThreadPolicy(prev);
    }
    // A null Bundle or a missing key leaves initialized false, so MapInitAction kind 2 places the
    // start camera again.
    initialized = savedInstanceState != null && savedInstanceState.getBoolean("com.elneto.places.initialized");
  }

  public final void moveCamera(GoogleMap map, DelegatingHandler update) {
    // Before the start camera is set, updates go straight to GoogleMap.moveCamera without the null check or
    // the moving flag.
    if (initialized) {
      // Raised before the remote call, so isIdle turns false at once.
      this.moving = true;
      // The OpeningHours kind 11 instance takes the update and is wrapped in a CancelableDelegate.
      // That delegate is sent with the update's binder through transaction 6.
      OpeningHours callback = new OpeningHours(this, update, 11);
      try {
        if (update == null) {
          throw new NullPointerException("CameraUpdate must not be null.");
        }
        GoogleMapProxy proxy = map.proxy;
        IObjectWrapper handle = (IObjectWrapper) update.delegate;
        CancelableDelegate cancelable = new CancelableDelegate(callback);
        Parcel data = proxy.obtainAndWriteInterfaceToken();
        ParcelUtils.writeStrongInterface(data, handle);
        ParcelUtils.writeStrongInterface(data, cancelable);
        proxy.transactAndReadExceptionReturnVoid(data, 6);

      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
      // Any stored pendingUpdate is dropped once a new update has been sent this way.
      pendingUpdate = null;
    } else {
      map.moveCamera(update);
    }
  }

  public final void moveToLatLng(LatLng latLng) {
    DelegatingHandler cameraUpdate;
    try {
      BaseProxy factory = CameraUpdateFactory.factory;
      Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
      Parcel parcel = factory.obtainAndWriteInterfaceToken();
      ParcelUtils.writeParcelable(parcel, latLng);
      // Transaction 8 turns the LatLng into an update binder; the move itself is queued as
      // MapCallback kind 0.
      Parcel reply = factory.transactAndReadException(parcel, 8);
      IObjectWrapper handle = ObjectWrapper.asInterface(reply.readStrongBinder());
      reply.recycle();
      cameraUpdate = new DelegatingHandler(handle);

    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    runWhenReady(new MapCallback(this, cameraUpdate, 0));
  }

  public final LatLng geocode(String address) throws IOException {
    Locale locale = Locale.getDefault();
    Geocoder geocoder = new Geocoder(this.context, locale);
    List<Address> result;
    // Outside the world-wide region the search is limited to the default region.
    if (SearchRegion.bounds == LatLngBounds2.WORLD) {
      // Only the first match is requested.
      result = geocoder.getFromLocationName(address, 1);
    } else {
      // The box is given as lower-left latitude and longitude, then upper-right, the same bounds
      // MapInitAction uses for its default region.
      result = geocoder.getFromLocationName(address, 1, 50.75, 3.35, 53.6, 7.3);
    }
    // The platform geocoder answers null or an empty list when nothing matches.
    if (result == null || result.isEmpty()) {
      return null;
    }
    Address match = result.get(0);
    double latitude = match.getLatitude();
    double longitude = match.getLongitude();
    return new LatLng(latitude, longitude);
  }

  public final void runWhenReady(OnMapReadyCallback action) {
    // Counted first, so isIdle is false from this call until the wrapper runs.
    this.pendingCount.incrementAndGet();
    MapCallback callback = new MapCallback(this, action, 1);
    Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
    MapDelegate delegate = mapView.delegate;
    RemoteMapHandle remote = delegate.handle;
    // With a remote map the wrapper is handed over now through transaction 9; before the map
    // exists it waits in the delegate's pending list.
    if (remote != null) {
      try {
        BaseProxy proxy = remote.proxy;
        MapReadyDelegate readyDelegate = new MapReadyDelegate(callback);
        Parcel data = proxy.obtainAndWriteInterfaceToken();
        ParcelUtils.writeStrongInterface(data, readyDelegate);
        proxy.transactAndReadExceptionReturnVoid(data, 9);
      } catch (RemoteException e) {
        throw new RuntimeRemoteException(e);
      }
    } else {
      delegate.pending.add(callback);
    }
  }
}
