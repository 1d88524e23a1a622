// Stand-in for Google Mobile Ads ListeningExecutorService.
package com.google.android.gms.internal.ads;

public interface ListeningExecutorService {}
