// Stands in for Remote Config's ConfigFetchHandler (default minimum fetch interval 12 h) and its
// FetchResponse.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;
    public final ConfigMetadataClient frcMetadata = new ConfigMetadataClient();

    public ConfigFetchHandler(ConfigCacheClient fetched, Executor executor) {
        this.fetchedConfigsCache = fetched;
        this.executor = executor;
    }

    public interface FetchResponse {
    }
}
