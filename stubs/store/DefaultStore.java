// Stand-in for Crashlytics DisabledBreadcrumbSource.
package store;

public class DefaultStore implements Store {}
