// Stand-in for the Maps SDK's IGoogleMapDelegate, a plain renderer: keeps the camera (Web Mercator,
// 256 dp tiles), map type, padding, markers and the registered listeners, and calls the listeners
// on the main thread: map loaded once after registration; camera move started, move, (animation
// finished,) idle after every camera change; marker click and info-window click from taps; the
// info-window adapter for the view of a shown info window. Codes: getCameraPosition 1,
// moveCamera 4, animateCamera 6, addMarker 11, clear 14, getMapType 15, setMapType 16,
// setMyLocationEnabled 22, getProjection 26, setOnMarkerClickListener 30,
// setOnInfoWindowClickListener 32, setInfoWindowAdapter 33, setPadding 39, setOnMapLoadedCallback 42,
// setOnCameraMoveStartedListener 96, setOnCameraMoveListener 97, setOnCameraMoveCanceledListener 98,
// setOnCameraIdleListener 99.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class GoogleMapImpl extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
    public static final float TILE_DP = 256F, MIN_ZOOM = 2F, MAX_ZOOM = 21F;

    public final Context context;
    public final float density;
    public final MapRenderView view;
    public final Handler main = new Handler(Looper.getMainLooper());
    public final List<MarkerImpl> markers = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    public int mapType = 1;
    public final int[] padding = new int[4];
    public IBinder loadedCallback, moveStartedListener, moveListener, idleListener;
    public IBinder markerClickListener, infoWindowClickListener, infoWindowAdapter;
    public MarkerImpl infoMarker;
    public View infoView;
    /** getMapAsync answers posted and not yet delivered. */
    public int readyPending;
    private int nextId;

    public GoogleMapImpl(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
        this.view = new MapRenderView(context, this);
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, in, out, flags);
        }
        in.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1:
                out.writeNoException();
                out.writeInt(1);
                camera.writeToParcel(out, 0);
                return true;
            case 4:
                moveCamera((CameraUpdateImpl) ObjectWrapper.unwrap(in.readStrongBinder()), null);
                break;
            // Nothing is animated here: the update is applied at once, as with moveCamera, and the
            // callback is called only once it settles, unlike the Maps SDK, which moves the camera
            // over a span of time.
            case 6: {
                CameraUpdateImpl update = (CameraUpdateImpl) ObjectWrapper.unwrap(in.readStrongBinder());
                moveCamera(update, in.readStrongBinder());
                break;
            }
            case 11: {
                LatLng position = in.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(in);
                Bitmap icon = (Bitmap) ObjectWrapper.unwrap(in.readStrongBinder());
                float u = in.readFloat(), v = in.readFloat(), z = in.readFloat();
                MarkerImpl marker = new MarkerImpl(this, "m" + nextId++, position, icon, u, v, z);
                markers.add(marker);
                view.invalidate();
                out.writeNoException();
                out.writeStrongBinder(marker);
                return true;
            }
            case 14:
                markers.clear();
                hideInfoWindow();
                break;
            case 15:
                out.writeNoException();
                out.writeInt(mapType);
                return true;
            case 16:
                mapType = in.readInt();
                view.invalidate();
                break;
            case 22:
                // The flag is not even read and no location dot is ever drawn, unlike the Maps
                // SDK, which shows the device's location and needs location permission for it.
                break;
            case 26:
                out.writeNoException();
                out.writeStrongBinder(new ProjectionImpl(this));
                return true;
            case 30:
                markerClickListener = in.readStrongBinder();
                break;
            case 32:
                infoWindowClickListener = in.readStrongBinder();
                break;
            case 33:
                infoWindowAdapter = in.readStrongBinder();
                break;
            case 39:
                for (int i = 0; i < 4; i++) {
                    padding[i] = in.readInt();
                }
                view.invalidate();
                break;
            case 42:
                loadedCallback = in.readStrongBinder();
                // Loaded once the first frame is there; the camera then counts as settled.
                postSettled(new Runnable() {
                    @Override
                    public void run() {
                        call(loadedCallback, 1, null, -1);
                        call(idleListener, 1, null, -1);
                    }
                });
                break;
            case 96:
                moveStartedListener = in.readStrongBinder();
                break;
            case 97:
                moveListener = in.readStrongBinder();
                break;
            case 98:
                // The canceled listener is dropped and never called here, while the Maps SDK calls
                // it when a camera move is stopped or interrupted.
                break;
            case 99:
                idleListener = in.readStrongBinder();
                break;
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }

    /** Applies the update at once, then tells the listeners on the main thread once it settled. */
    public void moveCamera(CameraUpdateImpl update, final IBinder cancelable) {
        camera = update.apply(camera, this);
        view.invalidate();
        postSettled(new Runnable() {
            @Override
            public void run() {
                // The reason is always 3 here, even for the centring after a marker tap, which the
                // Maps SDK reports as 2. The move listener is also called once, not repeatedly
                // during the move.
                call(moveStartedListener, 1, null, 3);
                call(moveListener, 1, null, -1);
                call(cancelable, 1, null, -1);
                call(idleListener, 1, null, -1);
            }
        });
    }

    /**
     * Runs the step on the main thread once the map has answered every getMapAsync asked so far,
     * as a real map settles only after the work queued on it.
     */
    public void postSettled(final Runnable step) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (readyPending > 0) {
                    main.post(this);
                } else {
                    step.run();
                }
            }
        });
    }

    /** Calls a listener binder with one binder argument; returns the reply's int, 0 without one. */
    public int call(IBinder listener, int code, IBinder arg) {
        return call(listener, code, arg, -1);
    }

    private int call(IBinder listener, int code, IBinder arg, int intArg) {
        if (listener == null) {
            return 0;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(listener.getInterfaceDescriptor());
            if (intArg >= 0) {
                data.writeInt(intArg);
            }
            if (arg != null) {
                data.writeStrongBinder(arg);
            }
            listener.transact(code, data, reply, 0);
            reply.readException();
            return reply.dataAvail() >= 4 ? reply.readInt() : 0;
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** Calls a listener binder with one binder argument and returns the binder it answers. */
    private IBinder callForBinder(IBinder listener, int code, IBinder arg) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(listener.getInterfaceDescriptor());
            data.writeStrongBinder(arg);
            listener.transact(code, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public void removeMarker(MarkerImpl marker) {
        markers.remove(marker);
        if (infoMarker == marker) {
            hideInfoWindow();
        }
        view.invalidate();
    }

    /** Asks the adapter for the marker's window (getInfoWindow 1, else getInfoContents 2). */
    public void showInfoWindow(MarkerImpl marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = (View) ObjectWrapper.unwrap(callForBinder(infoWindowAdapter, 1, marker));
            if (window == null) {
                window = (View) ObjectWrapper.unwrap(callForBinder(infoWindowAdapter, 2, marker));
            }
        }
        // Without an adapter, or when both of its answers are null, no window opens here, unlike
        // the Maps SDK, which then shows its default window with the marker's title and snippet.
        infoMarker = window == null ? null : marker;
        infoView = window;
        if (window != null) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            window.measure(unspecified, unspecified);
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        }
        view.invalidate();
    }

    public void hideInfoWindow() {
        infoMarker = null;
        infoView = null;
        view.invalidate();
    }

    /** A tap on a marker: the click listener first; unhandled, the window opens and the camera centres. */
    public void onMarkerTapped(MarkerImpl marker) {
        if (call(markerClickListener, 1, marker) != 0) {
            return;
        }
        showInfoWindow(marker);
        CameraUpdateImpl update = new CameraUpdateImpl(CameraUpdateImpl.LAT_LNG);
        update.latLng = marker.position;
        moveCamera(update, null);
    }

    public void onInfoWindowTapped() {
        if (infoMarker != null) {
            call(infoWindowClickListener, 1, infoMarker);
        }
    }

    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putDouble("latitude", camera.target.latitude);
        state.putDouble("longitude", camera.target.longitude);
        state.putFloat("zoom", camera.zoom);
        state.putFloat("tilt", camera.tilt);
        state.putFloat("bearing", camera.bearing);
        state.putInt("type", mapType);
        return state;
    }

    public void restoreState(Bundle state) {
        if (state == null) {
            return;
        }
        camera = new CameraPosition(new LatLng(state.getDouble("latitude"), state.getDouble("longitude")),
                state.getFloat("zoom"), state.getFloat("tilt"), state.getFloat("bearing"));
        mapType = state.getInt("type", mapType);
    }

    // Web Mercator: x and y of the whole world run from 0 to 1.
    public static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    public static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    public static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** The width of the world in pixels at the current zoom. */
    public double worldSize() {
        return TILE_DP * density * Math.pow(2, camera.zoom);
    }

    public int viewWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
    }

    public int viewHeight() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
    }

    /** Screen x, y of a position: the camera target sits in the middle of the padded area. */
    public float[] toScreen(LatLng position) {
        // Tilt and bearing play no part in this projection or in fromScreen, unlike the Maps SDK's
        // projection, which takes both into account.
        double world = worldSize();
        float cx = padding[0] + (viewWidth() - padding[0] - padding[2]) / 2F;
        float cy = padding[1] + (viewHeight() - padding[1] - padding[3]) / 2F;
        double dx = (mercatorX(position.longitude) - mercatorX(camera.target.longitude)) * world;
        double dy = (mercatorY(position.latitude) - mercatorY(camera.target.latitude)) * world;
        return new float[]{(float) (cx + dx), (float) (cy + dy)};
    }

    public LatLng fromScreen(float x, float y) {
        double world = worldSize();
        float cx = padding[0] + (viewWidth() - padding[0] - padding[2]) / 2F;
        float cy = padding[1] + (viewHeight() - padding[1] - padding[3]) / 2F;
        double mx = mercatorX(camera.target.longitude) + (x - cx) / world;
        double my = mercatorY(camera.target.latitude) + (y - cy) / world;
        return new LatLng(latitudeOf(Math.max(0, Math.min(1, my))), longitudeOf(mx));
    }

    public LatLngBounds visibleBounds() {
        LatLng sw = fromScreen(0, viewHeight());
        LatLng ne = fromScreen(viewWidth(), 0);
        return new LatLngBounds(sw, ne);
    }
}
