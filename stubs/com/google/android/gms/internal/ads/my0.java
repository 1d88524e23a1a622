// Stands in for a Mobile Ads SDK internal type; only an unreached role of PermissionRequestContract names it.
package com.google.android.gms.internal.ads;

public class my0 {
    public my0(ry0 source) {
    }
}
