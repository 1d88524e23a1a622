// Stands in for a Firebase component built from context, API key, providers and a deferred library
// component (the Firebase registrar of DataSourceFactory kind 1).
package registry;

import android.content.Context;

import com.google.firebase.inject.Deferred;

import java.util.Set;

public class ComponentRegistrar {

    public ComponentRegistrar(Context context, String apiKey, Set providers, Deferred publisher) {
    }
}
