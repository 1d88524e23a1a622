// Stands in for Firebase Installations's component registrar (a = its component factory): plain, nothing is
// built.
package com.google.firebase.installations;

import components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
