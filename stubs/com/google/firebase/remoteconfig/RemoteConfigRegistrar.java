// Stands in for Firebase Remote Config's component registrar (a = its component factory): plain, nothing is
// built.
package com.google.firebase.remoteconfig;

import components.ComponentContainer;

public final class RemoteConfigRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
