// Stands in for the Play services no-op task continuation GmsLocationLoader passes to continueWith.
package com.google.android.gms.internal.ads;

public final class NoOpContinuation {
    public static final Object INSTANCE = new Object();
}
