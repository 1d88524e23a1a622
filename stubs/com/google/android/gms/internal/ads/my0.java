// Stands in for a Mobile Ads SDK internal type; only an unreached role of PermissionRequestContract names it.
package com.google.android.gms.internal.ads;

public class my0 {
    public final ry0 source;

    public my0(ry0 source) {
        this.source = source;
    }
}
