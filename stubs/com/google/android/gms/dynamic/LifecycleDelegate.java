// Stand-in for Play services LifecycleDelegate.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {}
