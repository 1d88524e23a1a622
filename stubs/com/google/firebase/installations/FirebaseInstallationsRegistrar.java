// Stands in for Firebase Installations's component registrar: plain, its component factory builds nothing.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return null;
    }
}
