package injection;

import values.ValueHolder;

import host.Host;

import registration.Registrar;

import cache.Cache;

import store.DefaultStore;
import store.Store;

import java.util.ArrayList;

public final class ServiceRegistry {

    public volatile Store breadcrumbSource;
    public final ArrayList listeners;
    public volatile Cache analyticsEventLogger;

    /**
     * Creates the registry with a default breadcrumb source and event logger and registers its
     * listener with the host.
     */
    public ServiceRegistry(Host host) {
        // Fields are assigned before the listener is registered, so host callbacks find them set.
        // The host must be a Registrar, or the cast throws.
        this.breadcrumbSource = new DefaultStore();
        this.listeners = new ArrayList();
        this.analyticsEventLogger = new ValueHolder(17);

        // Register listener with the host
        RegistryListener listener = new RegistryListener(this);
        ((Registrar) host).register(listener);
    }

}
