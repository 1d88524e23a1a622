// Stand-in for Crashlytics AnalyticsDeferredProxy's deferred handler.
package injection;

public class RegistryListener {
    public RegistryListener(ServiceRegistry registry) {}
}
