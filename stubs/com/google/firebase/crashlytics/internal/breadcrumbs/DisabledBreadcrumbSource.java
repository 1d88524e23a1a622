// Stand-in for Crashlytics DisabledBreadcrumbSource.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public class DisabledBreadcrumbSource implements BreadcrumbSource {}
