// Stands in for Firebase's ComponentContainer (the component lookup a registrar's factory gets).
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;

import java.util.Set;

public interface ComponentContainer {
    Object get(Class type);

    Set setOf(Class type);

    Deferred getDeferred(Class type);
}
