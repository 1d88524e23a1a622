// Stand-in for Play services DeferredLifecycleHelper (its state).
package com.google.android.gms.dynamic;

import java.util.LinkedList;

public class DeferredLifecycleHelper {
    public LifecycleDelegate value;
    public final LinkedList listeners = new LinkedList();
    public Object pending;
}
