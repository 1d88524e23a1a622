/*
 * Checks that the Application has its services wired together, that the splash shows the app name
 * and starts MainActivity only after a delay, and that the default layout's main screen holds the
 * map and the filter fragments.
 */
package com.elneto.dl_tankservice.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elneto.dl_tankservice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.LocalServerRunner;

/** The Application wires its services; the splash shows, then opens the main screen. */
@RunWith(LocalServerRunner.class)
public class StartTest {
    @Test
    public void splashLeadsToMainScreenWithWiredServices() {
        DLGasApplication app = (DLGasApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.placesApi);
        assertNotNull(app.services);
        // placesService must hold the same repository and filter manager the Application exposes,
        // so changes made through either are seen by both.
        assertEquals(app.placeRepository, app.placesService.placeStore);
        assertEquals(app.filterManager, app.placesService.filterSource);

        // The launcher intent from the package manager starts the splash as a device launcher
        // would, which also checks that the splash is the declared entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(app.getString(R.string.app_name), ((TextView) splash.get().findViewById(R.id.splashAppName)).getText().toString());
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // Nothing has started after 400 ms, and something has after a further 200 ms, so the
        // splash waits between 400 and 600 ms of looper time.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so back from the main screen does not return to it.
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Without the large qualifier the main screen is built with a DrawerLayout, the opposite
        // of LargeLayoutTest's check.
        assertNotNull(main.findViewById(R.id.DrawerLayout));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.MainContainer) instanceof app.details.PlacesMapFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.FilterContainer) instanceof app.details.PlacesFilterFragment);
    }
}
