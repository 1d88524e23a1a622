// Stand-in for a Firebase analytics connector subscriber: the event names it asks for and its listener.
package com.google.firebase.analytics.connector.internal;

import java.util.HashSet;
import java.util.Set;

public class EventSubscriber {
    public final Set eventNames = new HashSet();
    public Object listener;
}
