// Stands in for Remote Config's ConfigContainer (configs, fetch time, experiments, personalization).
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public final JSONObject configsJson;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization)
            throws JSONException {
        // Keeps only the configs; the fetch time, experiments and personalization are dropped.
        this.configsJson = configs;
    }
}
