// Stands in for FirebaseApp: one default app whose component runtime hands out Remote Config.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    public static FirebaseApp getInstance() {
        return instance;
    }

    /**
     * Does nothing; the library throws IllegalStateException once the app is deleted.
     */
    public final void checkNotDeleted() {
    }

    public static final class ComponentRuntime {
        private final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

        public Object get(Class type) {
            return type == RemoteConfigComponent.class ? remoteConfig : null;
        }
    }
}
