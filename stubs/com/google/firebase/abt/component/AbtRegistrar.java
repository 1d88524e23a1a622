// Stands in for Firebase A/B testing's component registrar (a = its component factory): plain, nothing is
// built.
package com.google.firebase.abt.component;

import components.ComponentContainer;

public final class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
