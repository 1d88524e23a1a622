// Stands in for a Mobile Ads SDK internal type; only an unreached role of PermissionRequestContract names it.
package com.google.android.gms.internal.ads;

public class ne1 {
    public ne1(String name, int kind) {
    }
}
