// Stand-in for Crashlytics AnalyticsDeferredProxy's deferred handler.
package injection;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class RegistryListener implements Deferred.DeferredHandler {
    public RegistryListener(ServiceRegistry registry) {}

    @Override
    public void handle(Provider provider) {}
}
