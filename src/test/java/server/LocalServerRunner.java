/*
 * Test runner that starts the local places server once per JVM, before Robolectric creates the
 * Application, and keeps the server package out of Robolectric's sandbox so tests and app share
 * one server object. It also adds LocalGeocoder as an extra shadow for every test method.
 */
package server;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner for the app's tests and its start: starts the server stand-in once, before Robolectric
 * creates the Application (whose ServerConfig and PinnedTrustManager read the setting), and points the app at
 * it. The package "server" is shared between the tests and the app, so a test sees the one server. The device's
 * geocoder is the stand-in LocalGeocoder.
 */
public class LocalServerRunner extends RobolectricTestRunner {
    /**
     * Static, so the first runner made starts the server and every later test class reuses it.
     */
    public static PlacesServer server;

    public LocalServerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Locking on the class means runners created at the same time start only one server.
        synchronized (LocalServerRunner.class) {
            if (server == null) {
                try {
                    server = PlacesServer.start(0);
                } catch (Exception e) {
                    // On failure server stays null, so the next runner made tries to start it
                    // again.
                    throw new InitializationError(e);
                }
                // Points the app at the server only once it has started.
                server.useFromApp();
            }
        }
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        // Applied to every test method, so the geocoder calls go to LocalGeocoder.
        return new Class<?>[] {com.elneto.dl_tankservice.LocalGeocoder.class};
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Robolectric's sandbox loader does not load classes under "server." itself, so they come
        // from the outer loader and the static server field is the one both the runner and the app
        // see.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.").build();
    }
}
