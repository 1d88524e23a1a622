// Stands in for FirebaseRemoteConfig: plain, nothing is fetched; values come from the in-app
// defaults.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    /**
     * Runs work on the calling thread; the library uses a background executor.
     */
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler(new ConfigCacheClient(), executor);
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);
}
