/*
 * Runs the app as a walkthrough under Robolectric and prints what it sees instead of asserting.
 * System properties can turn on the log and set a location fix. The splash opens from the launcher
 * intent, and the main screen opens from the intent the splash started. An optional deep link
 * follows. Cluster markers are tapped until station pins show, then a pin is tapped for its info
 * window. The list opens from the menu, and its first row opens details. After each step, show
 * prints the visible texts and saves a PNG. Each next screen is built from the intent the previous
 * activity started, after settle has let background loads finish.
 */
package com.elneto.dl_tankservice;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;


import com.elneto.dl_tankservice.controller.MainActivity;
import com.elneto.dl_tankservice.controller.SplashActivity;
import com.google.android.gms.maps.internal.MapRenderView;
import com.google.android.gms.maps.internal.MarkerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.LocalServerRunner;
import server.PlacesServer;

/**
 * Starts the app on this machine: the server stand-in, then the launcher activity under Robolectric as Android
 * would (manifest, Application, intents). Prints what each screen shows and writes a PNG of each to
 * target/screens/. Not a test: the default test run leaves it out (README: "Start the app").
 * Options: -Dstart.uri=https://host/tankservice/... (a deep link), -Dstart.location=lat,lng (a device fix),
 * -Dstart.log=true (the app's log).
 */
@RunWith(LocalServerRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * How many toasts have been printed, so each toast is reported only once.
     */
    private int toastsShown;

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        PlacesServer server = LocalServerRunner.server;
        Application app = RuntimeEnvironment.getApplication();
        String location = System.getProperty("start.location");
        if (location != null) {
            // Expects "lat,lng"; without a comma latLng[1] throws.
            String[] latLng = location.split(",");
            // The permission is granted before the fix is simulated, so the main screen can see
            // the fix when it starts.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(latLng[0]));
            fix.setLongitude(Double.parseDouble(latLng[1]));
            fix.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        }
        {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
            show("splash", splash.get());
            settle(600);
            // The splash only asks to start the next activity, so that intent is taken from its
            // shadow and built by hand.
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
            settle(3000);
            show("map", main.get());
            String uri = System.getProperty("start.uri");
            if (uri != null) {
                // Delivered to the running activity as a new intent, the way a link opened while
                // the app is showing would arrive.
                main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                settle(3000);
                show("deep link " + uri, main.get());
            }
            MapRenderView map = find(main.get().getWindow().getDecorView(), MapRenderView.class);
            // Taps the marker nearest the centre while only cluster badges show, at most 8 times.
            // The loop stops once pins appear or no markers remain.
            for (int taps = 0; map != null && !map.map.markers.isEmpty() && !showsPins(map) && taps < 8; taps++) {
                tap(map, nearestToCentre(map));
                settle(2000);
            }
            if (map != null && showsPins(map)) {
                show("map zoomed in", main.get());
                // showsPins being true means markers exist, so nearestToCentre is not null here.
                tap(map, nearestToCentre(map));
                settle(500);
                show("info window", main.get());
            }
            shadowOf(main.get()).clickMenuItem(R.id.PLListMenuItem);
            Activity list = startNext(main.get());
            if (list != null) {
                show("list", list);
                ListView rows = list.findViewById(R.id.PLListView);
                if (rows != null && rows.getCount() > 0) {
                    // Clicks row 0 as a user would, passing its view and item id so the list's
                    // click listener gets real arguments.
                    rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
                    Activity details = startNext(list);
                    if (details != null) {
                        show("details", details);
                    }
                }
            }
        }
        System.out.println("server stand-in got: " + server.requests);
    }

    /**
     * Returns null if the activity started nothing. Otherwise it builds the started class by name
     * with the intent it was given, so any activity type can follow.
     */
    private Activity startNext(Activity from) throws Exception {
        settle(500);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        settle(3000);
        return next;
    }

    /** Station pins are taller than wide; cluster badges are round. */
    private static boolean showsPins(MapRenderView map) {
        for (MarkerImpl marker : map.map.markers) {
            // A marker without an icon never counts as a pin.
            if (marker.icon != null && marker.icon.getHeight() > marker.icon.getWidth()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Measures the straight screen distance from each marker's position to the view's centre.
     * Returns null when there are no markers.
     */
    private static MarkerImpl nearestToCentre(MapRenderView map) {
        MarkerImpl nearest = null;
        double best = Double.MAX_VALUE;
        for (MarkerImpl marker : map.map.markers) {
            float[] p = map.map.toScreen(marker.position);
            double d = Math.hypot(p[0] - map.getWidth() / 2.0, p[1] - map.getHeight() / 2.0);
            if (d < best) {
                best = d;
                nearest = marker;
            }
        }
        return nearest;
    }

    /** A finger on the middle of the marker's icon. */
    private static void tap(MapRenderView map, MarkerImpl marker) {
        float[] p = map.map.toScreen(marker.position);
        // The position falls on the icon's anchor point, so the offset moves the touch to the
        // icon's middle. For example, a 40×60 icon anchored at (0.5, 1.0) keeps x and moves y up
        // 30 px.
        float x = p[0] + marker.icon.getWidth() * (0.5F - marker.anchorU);
        float y = p[1] + marker.icon.getHeight() * (0.5F - marker.anchorV);
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make one tap.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first in child order, including the view itself; the first match wins.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper while background loads (HTTPS to the server stand-in) finish. */
    private static void settle(long millis) throws InterruptedException {
        // Works the same way as PlacesJobsTest.settle: 50 ms of sleep per 100 ms of looper time.
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private void show(String screen, Activity activity) throws Exception {
        System.out.println("==== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        MapRenderView map = find(root, MapRenderView.class);
        if (map != null) {
            int pins = 0;
            for (MarkerImpl marker : map.map.markers) {
                // Uses the same rule as showsPins: taller-than-wide icons are pins, everything
                // else counts as a badge.
                pins += marker.icon != null && marker.icon.getHeight() > marker.icon.getWidth() ? 1 : 0;
            }
            System.out.println("  map: " + pins + " station pins, " + (map.map.markers.size() - pins) + " cluster badges");
        }
        // Prints only a toast shown since the last call.
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each run of non-alphanumeric characters becomes one underscore, e.g. "map zoomed in"
        // gives map_zoomed_in.png.
        File file = new File(dir, screen.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Checkable views get [x] or [ ] before their text.
                String check = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
                System.out.println(indent + check + text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the printout is a flat list of texts.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
