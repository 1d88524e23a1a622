package injection;

import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;

import com.google.firebase.inject.Deferred;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import java.util.ArrayList;

public final class ServiceRegistry {

    public volatile BreadcrumbSource breadcrumbSource;
    public final ArrayList listeners;
    public volatile AnalyticsEventLogger analyticsEventLogger;

    /**
     * Creates the registry with a default breadcrumb source and event logger and registers its
     * listener with the host.
     */
    public ServiceRegistry(Deferred host) {
        // Fields are assigned before the listener is registered, so host callbacks find them set.
        this.breadcrumbSource = new DisabledBreadcrumbSource();
        this.listeners = new ArrayList();
        this.analyticsEventLogger = new UnavailableAnalyticsEventLogger(17);

        // Register listener with the host
        RegistryListener listener = new RegistryListener(this);
        host.whenAvailable(listener);
    }

}
