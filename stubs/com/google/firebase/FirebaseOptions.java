// Stand-in for com.google.firebase.FirebaseOptions as DataSourceFactory's component lookup reads it: the
// API key (none here, as no Firebase project is configured).
package com.google.firebase;

public class FirebaseOptions {
    public final String apiKey;

    public FirebaseOptions(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return this.apiKey;
    }
}
