// Stands in for a Mobile Ads SDK internal type; only unreached roles of PermissionRequestContract name it.
package com.google.android.gms.internal.ads;

public class a01 {
}
