// Stands in for Firebase's DefaultUserAgentPublisher.
package com.google.firebase.platforminfo;

import app.firebase.DelegatingHandler;

import java.util.Set;

public class DefaultUserAgentPublisher {
    public DefaultUserAgentPublisher(Set versions, DelegatingHandler handler) {
    }
}
