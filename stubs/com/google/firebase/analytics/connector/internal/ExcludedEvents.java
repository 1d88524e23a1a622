// Stand-in for Firebase analytics connector's excluded event names.
package com.google.firebase.analytics.connector.internal;

import java.util.HashSet;
import java.util.Set;

public final class ExcludedEvents {
    public static final Set names = new HashSet();
}
