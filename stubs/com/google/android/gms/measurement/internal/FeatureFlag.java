// Stand-in for Firebase analytics feature flags.
package com.google.android.gms.measurement.internal;

public class FeatureFlag {
    public static final FeatureFlag NEW_SESSION_SYNC = new FeatureFlag(), AIB_PARAM = new FeatureFlag(), SSR_EVENT = new FeatureFlag();
}
