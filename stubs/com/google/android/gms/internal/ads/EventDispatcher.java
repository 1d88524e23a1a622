// Stand-in for the ads SDK media player event dispatcher.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    public final List listeners = new CopyOnWriteArrayList();
}
