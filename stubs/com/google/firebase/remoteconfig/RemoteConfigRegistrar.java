// Stands in for Firebase Remote Config's component registrar: plain, its component factory builds nothing.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;

public final class RemoteConfigRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return null;
    }
}
