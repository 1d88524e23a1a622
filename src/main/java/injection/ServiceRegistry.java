package injection;

import values.ValueHolder;

import host.Host;

import registration.Registrar;

import cache.Cache;

import store.DefaultStore;
import store.Store;

import java.util.ArrayList;

public final class ServiceRegistry {

    public volatile Store cache;
    public final ArrayList listeners;
    public volatile Cache provider;

    /** Creates the registry with default store and cache and registers its listener with the host. */
    public ServiceRegistry(Host host) {
        // Fields are assigned before the listener is registered, so host callbacks find them set.
        // The host must be a Registrar, or the cast throws.
        Store cache1 = new DefaultStore();
        Cache providers1 = new ValueHolder(17);
        this.cache     = cache1;
        this.listeners = new ArrayList();
        this.provider  = providers1;

        // Register listener with the host
        RegistryListener listener = new RegistryListener(this);
        ((Registrar) host).register(listener);
    }

}
