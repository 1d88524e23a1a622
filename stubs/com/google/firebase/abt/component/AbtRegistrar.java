// Stands in for Firebase A/B testing's component registrar: plain, its component factory builds nothing.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    public static Object createComponent(ComponentContainer container) {
        return null;
    }
}
