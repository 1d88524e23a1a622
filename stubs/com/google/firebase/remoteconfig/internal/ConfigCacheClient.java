// Stands in for Remote Config's ConfigCacheClient: keeps one config container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public final class ConfigCacheClient {
    public ConfigContainer container;

    public final Task put(ConfigContainer container) {
        this.container = container;
        return new Task(container);
    }

    public final Task get() {
        return new Task(container);
    }
}
