// Stands in for Remote Config's ConfigFetchHandler as the fetch-status update (app.map.CallbackTask) reads it: its metadata.
package com.google.firebase.remoteconfig.internal;

public class FetchHandler {
    public FetchMetadata frcMetadata;
}
