// Stand-in for com.google.android.gms.maps.model.MarkerOptions (the members the app sets).
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class MarkerOptions {
    public LatLng position;
    public ObjectWrapper icon;
    public float zIndex;
    public float anchorU = 0.5F;
    public float anchorV = 1.0F;
}
