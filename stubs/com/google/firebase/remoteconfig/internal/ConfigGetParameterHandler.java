// Stands in for Remote Config's ConfigGetParameterHandler: reads a key from the activated or the
// defaults cache; TRUE_REGEX and FALSE_REGEX are the boolean patterns.
package com.google.firebase.remoteconfig.internal;

import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.activatedConfigsCache = activated;
        this.defaultConfigsCache = defaults;
    }

    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) {
        return cache.container;
    }

    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.container;
        if (container == null || !container.configsJson.has(key)) {
            return null;
        }
        return container.configsJson.optString(key);
    }

    /** Tells the personalization listeners a value was read: plain, none are registered. */
    public final void callListeners(ConfigContainer container, String key) {
    }
}
