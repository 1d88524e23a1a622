// Stand-in for com.google.firebase.FirebaseOptions as DataSourceFactory's component lookup reads it: the
// API key (none here, as no Firebase project is configured).
package options;

public class AppOptions {
    public final String apiKey;

    public AppOptions(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return this.apiKey;
    }
}
