// Stands in for Remote Config's ConfigCacheClient: keeps one config container in memory.
package com.google.firebase.remoteconfig.internal;

public final class ConfigCacheClient {
    public ConfigContainer container;

    public final a5.i_2 put(ConfigContainer container) {
        this.container = container;
        return new a5.i_2(container);
    }

    public final a5.i_2 get() {
        return new a5.i_2(container);
    }
}
