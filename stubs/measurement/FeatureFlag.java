// Stand-in for Firebase analytics feature flags.
package measurement;

public class FeatureFlag {
    public static final FeatureFlag NEW_SESSION_SYNC = new FeatureFlag(), AIB_PARAM = new FeatureFlag(), SSR_EVENT = new FeatureFlag();
}
