// Stand-in for Crashlytics CrashlyticsController (its background worker).
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsController {
    public final CrashlyticsBackgroundWorker backgroundWorker = new CrashlyticsBackgroundWorker();
}
