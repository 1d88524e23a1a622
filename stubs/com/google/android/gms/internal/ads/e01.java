// Stand-in for Google Mobile Ads executor service.
package com.google.android.gms.internal.ads;

public class e01 implements ListeningExecutorService {
    public ListenableFuture submit(Object task) { return null; }
}
