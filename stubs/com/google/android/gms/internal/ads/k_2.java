// Stands in for the Play services no-op task continuation GmsLocationLoader passes to continueWith.
package com.google.android.gms.internal.ads;

public final class k_2 {
    public static final Object F = new Object();
}
