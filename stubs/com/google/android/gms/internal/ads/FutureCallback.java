// Stand-in for Google Mobile Ads FutureCallback.
package com.google.android.gms.internal.ads;

public interface FutureCallback {
    void onFailure(Throwable t);
    void onSuccess(Object result);
}
